package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResLoginBasic

/**
 * The signed-in state the screens observe (SettingAppActivity). [user] is the stored login
 * ("key_login_data"), or null while nobody is signed in; it changes when that pref does.
 */
class AppState(prefs: SharedPreferences) {
    val user: LiveData<ResLoginBasic?> = Transformations.map(StringPrefLiveData(prefs, "key_login_data")) { json ->
        if (json.isNullOrEmpty()) null else Gson().fromJson(json, ResLoginBasic::class.java)
    }
}
