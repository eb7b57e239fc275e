package unnamed

import org.json.JSONObject

/** A source of remote-config values, read as JSON ([PreferenceStore.primarySource], [PreferenceStore.fallbackSource]). */
class ConfigSource(private val values: () -> Map<String, *>) {
    fun jsonPrefs(): ConfigJson? = ConfigJson(JSONObject(values()))
}

/** The values a [ConfigSource] holds. */
class ConfigJson(val json: JSONObject)
