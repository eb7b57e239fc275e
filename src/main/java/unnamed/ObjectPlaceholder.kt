/*
 * Gson TypeToken subclass that records Any as its type argument.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectPlaceholder : TypeToken<Any>()
