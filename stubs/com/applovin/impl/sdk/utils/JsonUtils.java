// Stand-in for AppLovin's JsonUtils (com.applovin.impl.sdk.utils), which is not served: only the
// member the app calls.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    /** The array under key, or fallback when json is null or holds no array there. */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray fallback) {
        if (json == null) return fallback;
        JSONArray array = json.optJSONArray(key);
        return array != null ? array : fallback;
    }
}
