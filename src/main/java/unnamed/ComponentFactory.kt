/*
 * Builds a component chosen by kind: kinds 6 to 9 each build a fixed type from the container cast
 * to he, and any other kind, including INSTANCE's 5, builds an lg5 from an iw2.
 */
package unnamed

class ComponentFactory(val kind: Int) : ks, u21, u90 {

    override fun create(container: q90): Any = when (kind) {
        6 -> nr3(fo4::class.java, (container as he).f(ud5::class.java))

        7 -> m31((container as he).f(kw2::class.java))

        8 -> mg5()

        9 -> nr3(pi0::class.java, (container as he).f(uf5::class.java))

        else -> lg5((container as he).a(iw2::class.java) as iw2)
    }

    override fun h(message: String, isSuccess: Boolean) {
        "onConnectionResult: isSuccess: $isSuccess, message: $message"
    }

    companion object {
        @JvmField
        val INSTANCE = ComponentFactory(5)
    }
}
