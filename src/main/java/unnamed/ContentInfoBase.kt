package unnamed

import android.content.ClipDescription
import android.net.Uri

/** IME-committed content below API 25: the values alone, with no platform object behind them. */
class ContentInfoBase(
    override val contentUri: Uri,
    override val description: ClipDescription,
    override val linkUri: Uri?,
) : InputContentInfoImpl {
    override fun unwrap(): Any? = null

    /** Nothing to request below API 25. */
    override fun requestPermission() {}
}
