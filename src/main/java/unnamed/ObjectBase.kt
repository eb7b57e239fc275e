/*
 * Gson TypeToken subclass whose captured type is the nullable Object.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectBase : TypeToken<Object?>() {
}
