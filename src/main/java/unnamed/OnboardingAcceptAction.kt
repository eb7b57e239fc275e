package unnamed

import android.content.Intent
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.OnboardingActivity

/**
 * Runs once the onboarding's ads dialog is accepted: onboarding is left as its next buttons leave it
 * from the last page. [index] tells the two next buttons apart.
 */
class OnboardingAcceptAction(private val activity: OnboardingActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (RemoteAdConfig.getRemoteAllowOpenLanguageFirstOpen()) {
            activity.changeActivity(activity, LanguageActivity::class.java)
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        activity.finish()
    }
}
