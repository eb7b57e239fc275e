package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Type reference capturing [Any].
 */
class AnySerializer : TypeToken<Any>()
