/*
 * Stores the value as an OkHttp request tag keyed by type, replacing any earlier tag of that type.
 */
package unnamed

import okhttp3.Request

class TypedBindingAdapter(val type: Class<*>) : zx2() {
    override fun a(hs: hs3, `object`: Any?) {
        val builder: Request.Builder = hs.e
        @Suppress("UNCHECKED_CAST")
        builder.tag(this.type as Class<Any>, `object`)
    }
}
