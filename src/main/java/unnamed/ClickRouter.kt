/*
 * Routes one shared click callback to many different handlers. Each instance pairs a target object
 * with an integer kind, and onClick picks the branch for that kind, casts the target to the type
 * that branch expects and hands it the clicked view. Most branches forward to a static method on
 * the target's class. A few dismiss a dialog or popup directly, and two run app logic for the chat
 * and settings screens. Kind and target must be created as a matched pair, since a mismatch only
 * shows up as a ClassCastException when the view is tapped.
 */
package unnamed

import android.provider.Settings
import android.text.ClipboardManager
import android.view.View
import android.widget.Toast

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.SettingAppActivity
import com.talsania.aiassistant.ui.dialogs.DialogChangePassword
import com.talsania.aiassistant.ui.dialogs.DialogChangeProfile
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.ylm
import com.facebook.login.widget.ToolTipPopup
import com.inmobi.media.K3
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView

/**
 * Both fields are fixed at construction, so one instance always dispatches to the same branch. The
 * settings branch keeps its tap counter and first-tap flag on the activity, not here, so they
 * outlive any single listener.
 */
class ClickRouter(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 26 have explicit branches; any other value, including a negative one, falls
        // to the last branch and is cast to ylm.
        when (kind) {
            // Kind 0 expects a ChatActivity and triggers its action-button handler.
            0 -> {
                val activity = target as ChatActivity
                ChatActivity.DEFAULT_INDEX
                activity.onActionButtonClick()
            }
            1 -> ComponentButton.a(
                (target as ComponentButton),
                view
            )
            2 -> ComponentFrameLayout.a(
                (target as ComponentFrameLayout),
                view
            )
            3 -> ComponentGridView.a(
                (target as ComponentGridView),
                view
            )
            4 -> ComponentHorizontalScrollView.a((target as ComponentHorizontalScrollView), view)
            5 -> ComponentImageView.a(
                (target as ComponentImageView),
                view
            )
            6 -> ComponentInduceClickView.a(
                (target as ComponentInduceClickView),
                view
            )
            7 -> ComponentLinearLayout.a(
                (target as ComponentLinearLayout),
                view
            )
            8 -> ComponentListView.a(
                (target as ComponentListView),
                view
            )
            9 -> ComponentRelativeLayout.a(
                (target as ComponentRelativeLayout),
                view
            )
            10 -> ComponentScrollView.a(
                (target as ComponentScrollView),
                view
            )
            11 -> ComponentTextView.a(
                (target as ComponentTextView),
                view
            )
            12 -> ComponentWebView.a(
                (target as ComponentWebView),
                view
            )
            // Kinds 13, 14 and 21 close their dialog or popup straight away without looking at the
            // clicked view.
            13 -> (target as DialogChangePassword).dismiss()
            14 -> (target as DialogChangeProfile).dismiss()
            15 -> K3.a(
                (target as K3),
                view
            )
            16 -> MaxNativeAdView.b(
                (target as MaxNativeAd),
                view
            )
            17 -> MoreOfferContainerView.c(
                (target as MoreOfferContainerView),
                view
            )
            // Kind 18 expects a SettingAppActivity; every tap logs an analytics event before the
            // counter and version checks run.
            18 -> {
                val activity = target as SettingAppActivity
                BaseActivity.DEFAULT_VALUE
                Analytics.logEvent("adr_click_version_in_setting")
                // Every fifth tap copies the Android ID to the clipboard
                val requestCode1 = activity.requestCode + 1
                activity.requestCode = requestCode1
                // With the counter starting at 0, taps one to four raise it to 1 through 4. The
                // fifth makes it 5, passes this test and resets it to 0, so the sixth tap starts a
                // new run.
                if (requestCode1 > 4) {
                    activity.requestCode = 0
                    // A null result from the settings lookup is replaced with an empty string so
                    // setText still receives text.
                    val androidId = Settings.Secure.getString(
                        activity.getContentResolver(), "android_id"
                    ) ?: ""
                    // Uses the older android.text.ClipboardManager type, whose setText takes a
                    // plain CharSequence.
                    val clipboard = activity.getSystemService(
                        "clipboard"
                    ) as ClipboardManager
                    clipboard.setText(androidId)
                    Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getString(R.string.copied), Toast.LENGTH_SHORT
                    ).show()
                }
                // The first tap reports whether a newer version is available
                if (!activity.isLoggedIn) {
                    // Setting the flag before the version check makes this block run only once per
                    // activity instance, however many times the row is tapped.
                    activity.isLoggedIn = true
                    // If the configured last version code is 21 or lower, the user sees the
                    // up-to-date message. A higher value shows the update prompt and opens the
                    // Play Store.
                    if (21 >= AppConfig.current.lastVersionCode) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.latest_version),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_update),
                            Toast.LENGTH_LONG
                        ).show()
                        FileUtils.openPlayStore(activity)
                    }
                }
            }
            19 -> SoundImageView.b(
                (target as SoundImageView),
                view
            )
            20 -> TTWebsiteActivity.b(
                (target as TTWebsiteActivity),
                view
            )
            21 -> (target as ToolTipPopup).dismiss()
            22 -> com.applovin.impl.e1.g(
                (target as com.applovin.impl.e1),
                view
            )
            23 -> com.inmobi.media.nm.a(
                (target as com.inmobi.media.om),
                view
            )
            24 -> com.applovin.impl.o1.a(
                (target as com.applovin.impl.o1),
                view
            )
            25 -> com.applovin.impl.w1.k(
                (target as com.applovin.impl.w1),
                view
            )
            26 -> com.inmobi.media.y3.a(
                (target as com.inmobi.media.y3),
                view
            )
            else -> ylm.a(
                (target as ylm),
                view
            )
        }
    }
}
