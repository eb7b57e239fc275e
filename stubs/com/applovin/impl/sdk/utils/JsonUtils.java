// Stand-in for AppLovin's com.applovin.impl.sdk.utils.JsonUtils (not served): only the members the project's merged
// classes call.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    /** The array under key, or defaultValue when the object or the key is missing. */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        if (json == null || key == null) return defaultValue;
        JSONArray value = json.optJSONArray(key);
        return value != null ? value : defaultValue;
    }
}
