package unnamed

import android.app.Activity

/** The splash screen's side of the purchase refresh (TaskSuspendLambda kind 2 writes the premium flag through it). */
interface SplashBillingListener {
    val activity: Activity
}
