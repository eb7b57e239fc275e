package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** The content-info builder below API 31: it keeps the values itself, as the built data's impl. */
class ContentInfoBuilderCompat : ContentInfoBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source: Int = 0
    @JvmField var flags: Int = 0
    @JvmField var linkUri: Uri? = null
    @JvmField var extras: Bundle? = null

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun build(): ContentInfoData = ContentInfoData(this)
}
