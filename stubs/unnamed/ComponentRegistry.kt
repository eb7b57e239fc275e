// Stand-in for ML Kit's MlKitContext (renamed): getInstance().get(type) gives the shared
// component of that type. Only the text-recognizer factory is served.
package unnamed

class ComponentRegistry {
    private val factory by lazy { RecognizerFactory() }

    fun get(type: Class<*>): Any? = if (type == RecognizerFactory::class.java) factory else null

    companion object {
        private val instance = ComponentRegistry()

        @JvmStatic
        fun getInstance(): ComponentRegistry = instance
    }
}
