package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** Wraps a boundary object (an InvocationHandler) as a proxy of the given interface. */
object ReflectionUtil {
    @JvmStatic
    fun castTo(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
