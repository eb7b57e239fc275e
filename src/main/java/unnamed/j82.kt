/*
 * Serializes g82 as a map, using an hf2 serializer built from u72.a in both directions; decoding
 * wraps the resulting Map in a new g82.
 */
package unnamed

object j82 : pa2 {

    val b: i82 = i82.b

    override fun a(encoder: zc4, value: Any?) {
        val mapValue = value as g82
        jm0.a(encoder)
        cs2.W(String.Companion)
        hf2(u72.a).a(encoder, mapValue)
    }

    override fun c(decoder: km0): Any {
        jm0.d(decoder)
        cs2.W(String.Companion)
        val serializer: g0 = hf2(u72.a)
        val map = serializer.i(decoder) as Map<*, *>
        return g82(map)
    }

    override fun d(): f14 = b
}
