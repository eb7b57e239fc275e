/*
 * Property delegate that reads a Boolean, Int or String setting on every access. It tries the
 * preference store's primary source first, then its fallback source. A primary hit is passed to
 * cacheValue with the primary's JSON prefs; a fallback hit is returned without it. When neither
 * source gives a usable value, the key is reported as missing and the read returns false, 0 or an
 * empty string.
 */
package unnamed

import kotlin.reflect.KProperty

import org.json.JSONException

class PreferenceDelegate : RemoteKonfigEntry {
    /**
     * 0 means Boolean, 1 means Int and 2 means String. The value is set by whichever constructor
     * ran and selects the read path in getValue.
     */
    val type: Int
    val key: String

    constructor(key: String, default: Int) : super(key, default) {
        this.type = 1
        this.key = key
    }

    constructor(key: String, default: String) : super(key, default) {
        this.type = 2
        this.key = key
    }

    constructor(key: String, default: Boolean) : super(key, default) {
        this.type = 0
        this.key = key
    }

    override operator fun getValue(thisRef: PreferenceOwner, property: KProperty<*>): Any? =
        when (type) {
            0 -> {
                val store = AppComponent.getInstance().preferenceStore

                val falsePattern = PreferenceStore2.FALSE_PATTERN
                val truePattern = PreferenceStore2.TRUE_PATTERN
                val primaryStore = store.primarySource
                // Booleans are stored as strings and are recognised only by a full match of
                // TRUE_PATTERN or FALSE_PATTERN; true is tested first.
                val raw = PreferenceStore2.readString(primaryStore, key)

                if (raw != null) {
                    if (truePattern.matcher(raw).matches()) {
                        store.cacheValue(key, primaryStore.jsonPrefs())
                        true
                    } else if (falsePattern.matcher(raw).matches()) {
                        store.cacheValue(key, primaryStore.jsonPrefs())
                        false
                    } else {
                        // A primary value that matches neither pattern counts as absent, so the
                        // fallback decides. For example, an unmatched primary string and a
                        // fallback that matches the true pattern yield true.
                        val fallbackRaw = PreferenceStore2.readString(store.fallbackSource, key)
                        if (fallbackRaw != null) {
                            when {
                                truePattern.matcher(fallbackRaw).matches() -> true
                                falsePattern.matcher(fallbackRaw).matches() -> false
                                else -> {
                                    PreferenceStore2.reportMissing(key, "Boolean")
                                    false
                                }
                            }
                        } else {
                            PreferenceStore2.reportMissing(key, "Boolean")
                            false
                        }
                    }
                } else {
                    val fallbackRaw = PreferenceStore2.readString(store.fallbackSource, key)
                    if (fallbackRaw != null) {
                        when {
                            truePattern.matcher(fallbackRaw).matches() -> true
                            falsePattern.matcher(fallbackRaw).matches() -> false
                            else -> {
                                PreferenceStore2.reportMissing(key, "Boolean")
                                false
                            }
                        }
                    } else {
                        PreferenceStore2.reportMissing(key, "Boolean")
                        false
                    }
                }
            }
            1 -> {
                // getInt
                val store = AppComponent.getInstance().preferenceStore
                val primaryStore = store.primarySource
                val primaryJson = primaryStore.jsonPrefs()
                // getLong throws JSONException when the key is absent or not numeric. That case,
                // or a null jsonPrefs, becomes null and sends the read to the fallback.
                val primaryLong = primaryJson?.let {
                    try {
                        it.json.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                }

                if (primaryLong != null) {
                    store.cacheValue(key, primaryStore.jsonPrefs())
                    // toInt keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
                    primaryLong.toInt()
                } else {
                    val fallbackJson = store.fallbackSource.jsonPrefs()
                    val fallbackLong = fallbackJson?.let {
                        try {
                            it.json.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    }

                    if (fallbackLong != null) {
                        fallbackLong.toInt()
                    } else {
                        // A missing Int is reported under the type name Long and reads as 0.
                        PreferenceStore2.reportMissing(key, "Long")
                        0
                    }
                }
            }
            else -> {
                // getString (type 2)
                val store = AppComponent.getInstance().preferenceStore
                val primaryStore = store.primarySource
                val raw = PreferenceStore2.readString(primaryStore, key)

                // Any non-null string from the primary source is returned as it is and cached.
                if (raw != null) {
                    store.cacheValue(key, primaryStore.jsonPrefs())
                    raw
                } else {
                    val fallbackRaw = PreferenceStore2.readString(store.fallbackSource, key)
                    if (fallbackRaw != null) fallbackRaw
                    else {
                        PreferenceStore2.reportMissing(key, "String")
                        ""
                    }
                }
            }
        }
}
