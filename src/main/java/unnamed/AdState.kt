package unnamed

/**
 * A one-shot ready flag for an ad the screen may show on its way out: ready while an ad is held,
 * and consume() uses it up (PremiumActivity's return path, ActionCoroutine kind 3).
 */
class AdState {
    var ready = false

    fun isReady(): Boolean = ready

    fun consume() {
        ready = false
    }
}
