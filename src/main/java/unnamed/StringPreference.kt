package unnamed

class StringPreference(val default: String) : c2<String>() {
    override fun c(): String? = null

    override fun b(property: oa2, preference: fc2): String {
        // Falls back to default when the key is absent; a null result throws.
        return requireNotNull(preference.a.getString(a(), default))
    }

    override fun e(property: oa2, value: String, preference: fc2) {
        val editor = (preference.edit() as ec2).b.putString(a(), value)
        jm0.r(editor, false)
    }
}
