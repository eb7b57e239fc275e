package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Hands out JSON writers; [context] holds the mix-in classes registered for target classes. */
class WriterProvider {
    @JvmField
    val context = Context()

    class Context {
        /** Target class to the mix-in class whose annotations it borrows. */
        @JvmField
        val mixInCache = ConcurrentHashMap<Class<*>, Class<*>>()
    }
}
