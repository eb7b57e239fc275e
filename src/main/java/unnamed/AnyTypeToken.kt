/*
 * A Gson type token whose captured type argument is Any.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
