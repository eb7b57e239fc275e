package unnamed

/** Maps a value to another (ListWrapper passes list items through it). */
interface ReadWriteGuard {
    fun apply(obj: Any?): Any?
}
