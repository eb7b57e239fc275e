package unnamed

/**
 * A resource shared by [refCount] holders; DispatchRunnable3 id 21 drops one reference and, at
 * zero, hands the resource to its [releaser].
 */
class RefCountedResource(var refCount: Int, val releaser: Releaser) {
    fun interface Releaser {
        fun onRelease()
    }
}
