/*
 * Routes results back into AddPromptActivity, with callbackId choosing which branch of invoke
 * handles the value it is given. An icon choice updates the activity's selected icon and preview.
 * A create or edit response either shows an error toast or sets RESULT_OK and finishes the task. A
 * Boolean toggles the loading view. Built with the form binding, the same object also serves as
 * the rewarded ad listener, sending the form's fields to the view model's createPrompt once the
 * reward is earned.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCreatePromt
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.bumptech.glide.Glide

// Callbacks used by AddPromptActivity, selected by callbackId; built with the form's binding it is
// the rewarded ad's listener for saving a new prompt.
class AddPromptCallback(
    @JvmField val activity: AddPromptActivity,
    @JvmField val callbackId: Int
) : Function1<Any?, Unit>, AdListener2 {
    /**
     * Set only by the binding constructor; for other instances it stays null and
     * onRewardedVideoCompleted does nothing.
     */
    private var binding: ActivityAddPromptBinding? = null

    /**
     * The id 5 matches no numbered branch, so invoke on this instance takes the else branch, which
     * handles an icon choice the same way as 0.
     */
    constructor(activity: AddPromptActivity, binding: ActivityAddPromptBinding) : this(activity, 5) {
        this.binding = binding
    }

    /**
     * Each branch casts data to the type it expects, so a value of the wrong type for the
     * callbackId throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (callbackId) {
            0 -> {
                val icon = data as ResIconPrompt.IconData
                val activity = activity
                // The stored icon supplies the code that createPrompt later sends.
                activity.selectedIcon = icon
                Glide.with(activity)
                    .load("https://app.example/media${icon.link}")
                    .placeholder(R.drawable.ic_add_quick_promt)
                    .into((activity.getBinding() as ActivityAddPromptBinding).ivIcon)
                // Once an icon is chosen, the icon warning view is hidden.
                val viewWarningIcon = (activity.getBinding() as ActivityAddPromptBinding).viewWarningIcon
                ActivityUtils.hide(viewWarningIcon)
            }
            1 -> {
                val response = data as ResCreatePromt.Data
                val activity = activity
                // A null or empty category_id counts as failure: the toast is shown and the screen
                // stays open.
                if (response.category_id.isNullOrEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.prompt_created_successfully), Toast.LENGTH_LONG).show()
                    // The result is set before finishing so that the caller receives RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, Intent())
                    // A non-empty prompt_id on the template means an existing prompt was edited,
                    // which picks the edit event over the create event.
                    if (activity.promptTemplate.prompt_id.isNullOrEmpty().not()) {
                        Analytics.logEvent("adr_edit_prompt_success")
                    } else {
                        Analytics.logEvent("adr_Created_Prompt_success")
                    }
                    activity.finishAndRemoveTask()
                }
            }
            // Same success test as 1, but success closes the screen with no toast and no analytics
            // event.
            2 -> {
                val response = data as ResCreatePromt.Data
                val activity = activity
                if (response.category_id.isNullOrEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG).show()
                } else {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finishAndRemoveTask()
                }
            }
            3 -> {
                val apply = data as Boolean
                val activity = activity
                // true shows the loading view and false hides it.
                if (apply) activity.showLoading() else activity.hideLoading()
            }
            else -> {
                val icon = data as ResIconPrompt.IconData
                val activity = activity
                activity.selectedIcon = icon
                Glide.with(activity)
                    .load("https://app.example/media${icon.link}")
                    .placeholder(R.drawable.ic_add_quick_promt)
                    .into((activity.getBinding() as ActivityAddPromptBinding).ivIcon)
                val viewWarningIcon = (activity.getBinding() as ActivityAddPromptBinding).viewWarningIcon
                ActivityUtils.hide(viewWarningIcon)
            }
        }
    }

    /** The reward is earned: the new prompt is created in the selected category from the form. */
    override fun onRewardedVideoCompleted() {
        val form = binding ?: return
        // Sends the selected category id and icon code with the name, description and command
        // inputs, each read through PrefsUtils.getString.
        activity.getViewModel().createPrompt(
            activity.selectedCategory.id,
            activity.selectedIcon.code,
            PrefsUtils.getString(form.promptNameInput),
            PrefsUtils.getString(form.promptDescriptionInput),
            PrefsUtils.getString(form.promptCommandInput)
        )
    }

    override fun showLoading() = activity.showLoading()

    override fun hideLoading() = activity.hideLoading()

    /** Without the reward nothing is saved. */
    override fun onAdFailed() {}

    override fun onAdClosed() {}

    override fun onAdImpression() {}
}
