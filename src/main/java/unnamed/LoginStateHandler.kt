/*
 * Callback bound to a SettingAppActivity whose action picks how the single argument is read: 0
 * treats it as a loading flag, and any other value treats it as login JSON that drives the sign-in
 * text and name line.
 */
package unnamed

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResLoginBasic
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.google.gson.Gson

class LoginStateHandler(
    private val activity: SettingAppActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (action) {
            // The non-null cast fails on a null argument, so action 0 needs a real Boolean.
            0 -> updateBackgroundLayout(arg as Boolean)
            else -> updateButtonLayout(arg as String?)
        }
    }

    private fun updateBackgroundLayout(info: Boolean?) {
        if (info == true) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }

    private fun updateButtonLayout(infoLoginJson: String?) {
        val binding: ActivitySettingAppBinding = activity.binding
        // Signed out if either the stored token is empty or no JSON arrived; a saved token with
        // null JSON still shows sign in.
        if (activity.appComponent().preferences().getAccessToken().isEmpty() || infoLoginJson.isNullOrEmpty()) {
            ActivityUtils.hide(binding.tvEmail)
            binding.tvLogin.setText(activity.getString(R.string.sign_in))
        } else {
            ActivityUtils.show(binding.tvEmail)
            binding.tvLogin.setText(activity.getString(R.string.sign_out))
            // Gson parses the JSON; the email view shows data.user_info.full_name.
            val resLoginBasic = Gson().fromJson(infoLoginJson, ResLoginBasic::class.java)
            binding.tvEmail.setText(resLoginBasic.data.user_info.full_name)
        }
    }
}
