/*
 * Runs one of four splash-screen steps, selected by the type code. Type 2 retries loading the
 * splash ad. Types 1 and 3 and above navigate only if the activity is not already navigating or
 * finishing, so repeated posts do not navigate twice.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.SplashScreenActivity

class SplashScreenRunnable(activity: SplashScreenActivity, type: Int) : Runnable {
    val type: Int = type
    val activity: SplashScreenActivity = activity

    override fun run() {
        val splashScreenActivity = this.activity
        when (this.type) {
            0 -> {
                Analytics.counter = 0
                Analytics.start(splashScreenActivity, null)
            }
            1 -> {
                if (!splashScreenActivity.isNavigating && !splashScreenActivity.isFinishing) {
                    splashScreenActivity.navigateToNextScreen()
                }
            }
            2 -> {
                // The counter is incremented before the comparison. With startState 2, the first
                // two runs load an ad and the third navigates. Ad-free users navigate at once.
                ++splashScreenActivity.retryCount
                if (splashScreenActivity.retryCount <= splashScreenActivity.startState &&
                    !splashScreenActivity.getAppState().getSubscription().isAdFree()
                ) {
                    splashScreenActivity.appOpen.loadSplashAd(AdLoadListener(splashScreenActivity))
                } else {
                    splashScreenActivity.navigateToNextScreen()
                }
            }
            else -> {
                if (!splashScreenActivity.isNavigating && !splashScreenActivity.isFinishing) {
                    splashScreenActivity.navigateToNextScreen()
                }
            }
        }
    }
}
