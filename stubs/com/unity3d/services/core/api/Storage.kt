// Stand-in for Unity Ads' Storage API (SDK not served): plain in-memory key/value stores, one
// per storage type; each call answers through its callback.
package com.unity3d.services.core.api

import com.unity3d.ads.core.utils.ContinuationFromCallback

object Storage {
    private val stores = HashMap<String, MutableMap<String, Any?>>()

    private fun store(type: String) = synchronized(stores) { stores.getOrPut(type) { HashMap() } }

    @JvmStatic
    fun clear(type: String, callback: ContinuationFromCallback) {
        store(type).clear()
        callback.invoke(type)
    }

    @JvmStatic
    fun delete(type: String, key: String, callback: ContinuationFromCallback) {
        store(type).remove(key)
        callback.invoke(type)
    }

    @JvmStatic
    fun getKeys(type: String, prefix: String, flatten: Boolean, callback: ContinuationFromCallback) {
        callback.invoke(store(type).keys.filter { it.startsWith(prefix) })
    }

    @JvmStatic
    fun get(type: String, key: String, callback: ContinuationFromCallback) {
        callback.invoke(store(type)[key])
    }

    @JvmStatic
    fun read(type: String, callback: ContinuationFromCallback) {
        callback.invoke(type)
    }

    @JvmStatic
    fun set(type: String, key: String, value: Any?, callback: ContinuationFromCallback) {
        store(type)[key] = value
        callback.invoke(type)
    }

    @JvmStatic
    fun write(type: String, callback: ContinuationFromCallback) {
        callback.invoke(type)
    }
}
