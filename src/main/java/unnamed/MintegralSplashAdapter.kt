/*
 * Shows a Mintegral splash ad as an AdMob app-open mediation result. It adds a fresh
 * RelativeLayout to the activity's content view and hands it, with bidToken, to the wrapped
 * MBSplashHandler. bidToken must be assigned before showAd runs, and the context passed in must be
 * an Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.mbridge.msdk.out.MBSplashHandler

class MintegralSplashAdapter(callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>, appUtilities: AppUtilities) : BaseSplashAdapter<MediationAppOpenAd, MediationAppOpenAdCallback>(callback, appUtilities) {
    lateinit var bidToken: String
    override fun showAd(context: Context) {
        val activity = context as Activity
        // This check comes before any view is added, so a missing handler leaves the layout
        // untouched.
        if (splashHandler == null) return

        // Create layout container for splash ad
        val container = RelativeLayout(activity)
        
        // Add container to activity
        val decorView = activity.window.decorView
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        contentView.addView(container)

        // Show the splash ad
        val wrapper = splashHandler!!
        val token = bidToken
        (wrapper.mbSplashHandler as MBSplashHandler?)?.show(container, token)
    }
}
