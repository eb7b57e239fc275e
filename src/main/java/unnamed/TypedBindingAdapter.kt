package unnamed

import okhttp3.Request

class TypedBindingAdapter(val type: Class<*>) : zx2() {
    override fun a(hs: hs3, `object`: Any?) {
        val builder: Request.Builder = hs.e
        val klass = j33.A(this.type)
        // Reassigns builder.e to what b returns for klass and the object.
        builder.e = builder.e.b(klass, `object`)
    }
}
