/*
 * Acts as a no-argument callback whose behaviour is fixed by the mode given at construction; the
 * back path builds an exit dialog that reuses this class in mode 2 as its confirm action.
 */
package unnamed

import android.content.Intent
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.dialogs.DialogExitApp
import kotlin.system.exitProcess

// mode 0: back press, mode 1: start a free chat, otherwise: leave the app
class MainActivityAction(private val activity: MainActivity, private val mode: Int) :
    () -> Unit { override fun invoke() { when(mode) {
    0 -> {
        // Back on page 1 asks before leaving; back from any other page just returns to page 1.
        if ((activity.binding as MainBinding).viewPager.currentItem == 1) {
            val dialog = DialogExitApp(MainActivityAction(activity, 2), DismissAction(2))
            dialog.show(activity.supportFragmentManager, dialog.tag)
        } else {
            (activity.binding as MainBinding).viewPager.currentItem = 1
        }
    }
    1 -> {
        Analytics.logEvent("adr_Free_Chat_Created")
        Intent(activity, ChatActivity::class.java)
            .also {
                // The chat opens after the interstitial step.
                activity.checkAdAndNavigate { activity.startActivity(it) }
            }
    }
    else -> {
        // With the flag unset the whole process ends; otherwise only this task's activities finish
        // and the process stays alive.
        if (!activity.appComponent().preferences().prefs.getBoolean("is_service_running_key", false)) {
            exitProcess(0)
        } else {
            activity.finishAffinity()
        }
    }
} } }
