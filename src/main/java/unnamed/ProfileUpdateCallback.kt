/*
 * One function object serves two uses on the profile edit screen, and the mode is fixed by which
 * constructor is called. Mode 0 shows or hides the activity's loading state. Mode 1 copies the
 * returned fields into the activity's userInfo and then serializes that object to persist it.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResChangeNameUser
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.google.gson.Gson

/**
 * Mode 0 reacts to a loading flag, mode 1 applies a changed profile to the
 * cached login data and stores it.
 */
class ProfileUpdateCallback private constructor(
    private val mode: Int,
    private val activity: EditProfileActivity,
    private val binding: EditProfileBinding
) : (Any?) -> Unit {

    /**
     * Argument order alone picks the mode: (activity, binding) gives mode 0.
     */
    constructor(activity: EditProfileActivity, binding: EditProfileBinding) : this(0, activity, binding)

    /**
     * (binding, activity) gives mode 1.
     */
    constructor(binding: EditProfileBinding, activity: EditProfileActivity) : this(1, activity, binding)

    override fun invoke(res: Any?) {
        when (mode) {
            0 -> {
                // A false value also stops the swipe-refresh indicator, not just the loading view.
                if (res as Boolean) activity.showLoading() else {
                    binding.swipeRefresh.isRefreshing = false
                    activity.hideLoading()
                }
            }

            else -> {
                res as ResChangeNameUser
                // Any other code leaves the view, cached data and stored data unchanged.
                if (res.code == 200) {
                    binding.tvFullName.setText(res.data.full_name)
                    activity.userInfo.data.user_info.full_name = res.data.full_name
                    activity.userInfo.data.user_info.user_id = res.data.uuid
                    activity.userInfo.data.user_info.email = res.data.email
                    // A null avatar URL is stored as an empty string.
                    activity.userInfo.data.user_info.avatar_url = res.data.avatar_url ?: ""
                    activity.userInfo.data.user_info.username = res.data.username
                    // Serializing runs after all fields are assigned, so the stored JSON includes
                    // the new values.
                    activity.getDiComponent().sharedPreferenceUtils.saveLoginData(Gson().toJson(activity.userInfo))
                }
            }
        }
    }
}
