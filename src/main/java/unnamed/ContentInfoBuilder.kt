package unnamed

import android.net.Uri
import android.os.Bundle

/** Builds the content info for committed content: link, extras and flags, then [build]. */
interface ContentInfoBuilder {
    fun setExtras(extras: Bundle?)

    fun setFlags(flags: Int)

    fun setLinkUri(linkUri: Uri?)

    fun build(): ContentInfoData
}
