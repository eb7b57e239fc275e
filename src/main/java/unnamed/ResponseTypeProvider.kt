package unnamed

import java.lang.reflect.Type

/** Gives the type a call's response body is read as. */
interface ResponseTypeProvider {
    fun getType(): Type
}
