package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.talsania.aiassistant.datas.models.ResLoginBasic

/**
 * The signed-in state the screens observe (SettingAppActivity). [user] is the stored login
 * ("data_user_login_key"), or null while nobody is signed in; it changes when that pref does.
 */
class AppState(prefs: SharedPreferences) {
    val user: LiveData<ResLoginBasic?> = Transformations.map(StringPrefLiveData(prefs, "data_user_login_key")) { json ->
        if (json.isNullOrEmpty()) null else Gson().fromJson(json, ResLoginBasic::class.java)
    }
}
