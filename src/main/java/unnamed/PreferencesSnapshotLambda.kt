/*
 * Builds a preferences snapshot from SharedPreferences. Keys already in keysFilter keep their
 * existing values. Stored values are added by type, limited to prefs.keys when that set exists.
 * The result is a new PreferenceData created with the flag true.
 */
package unnamed

suspend fun snapshotPreferences(prefs: PrefsHolder, keysFilter: PreferenceData): PreferenceData {
    // Names of keys already present in keysFilter; stored preferences under these names are
    // skipped so the existing values win.
    val ignore = ArrayList<String?>()

    keysFilter.asMap().keys.let {
        for (i in it) {
            ignore.add(i.name)
        }
    }

    val sharedPreferences: Map<String, *> = prefs.sharedPreferences.all
    // Without a key set every stored preference is taken over
    val selectedPreferences = sharedPreferences.filter { prefs.keys?.contains(it.key) ?: true }

    val copiedPreferences = selectedPreferences.mapValues { (_, value) ->
        if (value is Set<*>) {
            // toSet builds a new set, so the snapshot does not hold the set object returned by
            // getAll.
            value.toSet()
        } else {
            value
        }
    }

    val allPreferences = copiedPreferences.filterNot { it.key in ignore }

    val dataStorePreferences = PreferenceData(keysFilter.asMap().toMutableMap(),
        false
    )

    for ((key, value) in allPreferences) {
        // Null values, and values of any type not listed, match no branch and are dropped.
        when (value) {
            is Boolean -> {
                dataStorePreferences.put(NameKey(key), value)
            }
            is Float -> {
                dataStorePreferences.put(NameKey(key), value)
            }
            is Int -> {
                dataStorePreferences.put(NameKey(key), value)
            }
            is Long -> {
                dataStorePreferences.put(NameKey(key), value)
            }
            is String -> {
                dataStorePreferences.put(NameKey(key), value)
            }
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                dataStorePreferences.put(PreferenceKeys.stringSetKey(key), value as Set<String>)
            }
        }
    }

    return PreferenceData(dataStorePreferences.asMap().toMutableMap(),
        true
    )
}
