package unnamed

import java.util.AbstractSet

abstract class SizedSetBase() : AbstractSet<Any>() {

    // Extra constructor; the argument is ignored.
    constructor(unused: Int) : this()

    abstract fun count(): Int

    /**
     * size always delegates to count(), so subclasses supply only count().
     */
    final override val size: Int
        get() = count()
}
