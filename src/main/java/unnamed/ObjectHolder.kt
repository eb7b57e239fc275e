/*
 * Subclasses Gson's TypeToken so its generic supertype supplies Any.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectHolder : TypeToken<Any>()
