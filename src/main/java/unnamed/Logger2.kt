package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Told a message when something finishes: DialogChangePassword's caller gets the server's message
 * after a successful change (JsonReaderConfig kind 17). Its companion's [CONTEXT_KEY] is the
 * coroutine-context key of DataStoreContextElement.
 */
interface Logger2 {
    fun onResult(message: String?)

    companion object {
        val CONTEXT_KEY: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
    }
}
