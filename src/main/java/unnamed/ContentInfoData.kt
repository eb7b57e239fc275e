package unnamed

/**
 * Content being inserted into a view (clip, source, flags, link, extras), read through [impl]: a
 * ContentInfoImpl on API 31 and above, the ContentInfoBuilderCompat that holds them below.
 */
class ContentInfoData(@JvmField val impl: Any)
