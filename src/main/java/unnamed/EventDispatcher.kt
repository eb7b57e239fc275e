package unnamed

import kotlin.reflect.KClass

/**
 * Keeps, per event type, the handlers subscribed to it (SwitchedInitializer branches 28 and
 * else). lazyValue is read first so that the registry exists before the subscription.
 */
object EventDispatcher {
    val lazyValue: MutableMap<KClass<*>, MutableList<Any>> by lazy { LinkedHashMap() }

    fun subscribe(types: Array<KClass<*>>, handler: Any) {
        for (type in types) lazyValue.getOrPut(type) { ArrayList() }.add(handler)
    }
}
