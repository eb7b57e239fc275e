package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the floating window is on screen. The floating service sets [isRunning]; the prompt
 * screen copies it into "is_service_running_key" on every resume, and the quick tile follows
 * [running].
 */
class FloatingStateManager private constructor() {
    val running = MutableStateFlow(false)

    var isRunning: Boolean
        get() = running.value
        set(value) {
            running.value = value
        }

    companion object {
        private val shared = FloatingStateManager()

        @JvmStatic
        fun getInstance(): FloatingStateManager = shared
    }
}
