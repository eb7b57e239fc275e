package unnamed

/** Content being inserted into a view (clip, source, flags, link, extras), read through [impl]. */
class ContentInfoData(@JvmField val impl: ContentInfoImpl)
