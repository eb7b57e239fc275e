package unnamed

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

/** IME-committed content on API 25+: the platform InputContentInfo over uri, description and link. */
@RequiresApi(25)
class ContentInfoApi25(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : InputContentInfoImpl {
    private val info = InputContentInfo(contentUri, description, linkUri)

    override val contentUri: Uri get() = info.contentUri
    override val description: ClipDescription get() = info.description
    override val linkUri: Uri? get() = info.linkUri

    override fun unwrap(): Any = info

    override fun requestPermission() {
        info.requestPermission()
    }
}
