/*
 * An f14 that forwards most queries to the f14 held by md2.b(generator). The methods b,
 * getAnnotations and isInline answer with constants and never read the holder.
 */
package unnamed

class LazySerialDescriptor(generator: () -> f14) : f14 {
    val delegateHolder = md2.b(generator)

    /**
     * This is an unchecked cast, so a holder value of another type throws ClassCastException.
     */
    fun delegate(): f14 = delegateHolder.value as f14

    override fun b(): Boolean = false
    override fun c(name: String): Int = delegate().c(name)
    override fun d(): Int = delegate().d()
    override fun e(index: Int): String = delegate().e(index)
    override fun f(index: Int): List<Any?> = delegate().f(index)
    override fun g(index: Int): f14 = delegate().g(index)
    override fun getAnnotations(): List<Any?> = emptyList()
    override fun getKind(): x70 = delegate().getKind()
    override fun h(): String = delegate().h()
    override fun i(index: Int): Boolean = delegate().i(index)
    override fun isInline(): Boolean = false
}
