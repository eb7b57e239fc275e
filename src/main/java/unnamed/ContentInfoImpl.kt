package unnamed

import android.view.ContentInfo

/** Content info backed by the platform's ContentInfo (API 31 and above). */
class ContentInfoImpl(@JvmField val contentInfo: ContentInfo)
