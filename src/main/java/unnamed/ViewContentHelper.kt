package unnamed

/**
 * Hands committed content to a view (ViewCompat.performReceiveContent). No receiver is registered
 * in this app, so the payload comes back unconsumed.
 */
object ViewContentHelper {
    @JvmStatic
    fun performReceiveContent(view: Any, payload: Any?): Any? = payload
}
