package com.talsania.aiassistant.ui.services.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.talsania.aiassistant.AIAnywhereApplication

/** The floating assistant's settings: its answer language and its OCR translation languages. */
object AppPref {
    private val prefs: SharedPreferences by lazy {
        AIAnywhereApplication.instance.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
    }

    var languageCode: String
        get() = prefs.getString("languageCode", "") ?: ""
        set(value) = prefs.edit { putString("languageCode", value) }

    var sourceLanguage: String
        get() = prefs.getString("sourceLanguage", "") ?: ""
        set(value) = prefs.edit { putString("sourceLanguage", value) }

    var targetLanguage: String
        get() = prefs.getString("targetLanguage", "") ?: ""
        set(value) = prefs.edit { putString("targetLanguage", value) }

    /** The device fingerprint "manufacturer,model,sdk" the prompt screen saw last. */
    var lastDeviceInfo: String
        get() = prefs.getString("lastDeviceInfo", "") ?: ""
        set(value) = prefs.edit { putString("lastDeviceInfo", value) }
}
