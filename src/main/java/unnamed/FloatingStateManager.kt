package unnamed

/**
 * Whether the floating window is on screen. The floating service sets [isRunning]; the prompt
 * screen copies it into "is_service_running_key" on every resume.
 */
class FloatingStateManager private constructor() {
    @Volatile
    var isRunning: Boolean = false

    companion object {
        private val shared = FloatingStateManager()

        @JvmStatic
        fun getInstance(): FloatingStateManager = shared
    }
}
