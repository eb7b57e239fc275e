package unnamed

import android.util.Log
import kotlin.reflect.KClass

/**
 * A logger tagged with the class's simple name.
 */
class ClassNameHelper(clazz: KClass<*>) {
    val tag: String = clazz.java.simpleName

    fun d(message: String) {
        Log.d(tag, message)
    }
}
