// Stand-in for Firebase's heartbeat storage (Firebase is not served), under the names MultiCaseLambda
// case 1 uses: PreferenceData is the editable preferences it updates (a plain map of NameKey to value),
// ConversationIndex the store whose keys hold one string set per user agent.
package unnamed

class PreferenceData {
    val all = HashMap<NameKey, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: NameKey, default: T): T = all[key] as T ?: default

    fun putSet(key: NameKey, value: Set<String>) {
        all[key] = value
    }

    fun put(key: NameKey, value: Any?) {
        all[key] = value
    }
}

class ConversationIndex {
    /** The key whose set holds [value], or null. */
    fun findKey(pref: PreferenceData, value: String): NameKey? =
        pref.all.entries.firstOrNull { (it.value as? Set<*>)?.contains(value) == true }?.key

    /** Takes [value] out of the set that holds it. */
    fun storeKey(pref: PreferenceData, value: String) {
        val key = findKey(pref, value) ?: return
        pref.putSet(key, pref.getOrDefault(key, HashSet<String>()).toHashSet().apply { remove(value) })
    }

    companion object {
        @JvmField val lastKey = NameKey("last-used-date")
        @JvmField val countKey = NameKey("fire-count")
    }
}
