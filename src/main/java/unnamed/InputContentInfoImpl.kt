package unnamed

import android.content.ClipDescription
import android.net.Uri

/** What content committed by an IME carries (uri, description, optional link) and how it is opened. */
interface InputContentInfoImpl {
    val contentUri: Uri
    val description: ClipDescription
    val linkUri: Uri?

    /** The platform object behind this one (InputContentInfo on API 25+). */
    fun unwrap(): Any?

    fun requestPermission()
}
