package unnamed

/** Extension of an animation cache file; the same kinds as FileType. */
typealias CacheFileExtension = FileType
