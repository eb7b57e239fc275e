// Stand-in for ML Kit's RemoteModelManager (obfuscated or3): a maps each remote-model class to the
// provider of its manager, from the registrations (nr3) it is built with. getInstance serves the
// translate model class fo4 with one recording manager (pr3).
package unnamed

class or3(registrations: Set<Any?>) {
    val a: Map<Class<*>, wl3> = registrations.filterIsInstance<nr3>().associate { r -> r.key to wl3 { r.provider() } }

    companion object {
        private val shared by lazy {
            val manager = pr3()
            or3(setOf(nr3(fo4::class.java) { manager }))
        }

        @JvmStatic
        fun getInstance(): or3 = shared
    }
}
