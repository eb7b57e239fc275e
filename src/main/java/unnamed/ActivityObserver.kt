/*
 * Reacts to a boolean signal for a host activity, choosing its behaviour by mode. Mode 0 starts or
 * stops screen capture: true asks for screen-capture consent when the stored running flag is
 * false, and false sends a hide request to the overlay service when the flag is true. Any other
 * mode treats true as a connection error, clearing the view model's error flag and showing a
 * toast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService

class ActivityObserver(
    val activity: BaseActivity<*, *>,
    val mode: Int
) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        when (mode) {
            0 -> {
                if (value) {
                    // The stored flag is checked first so consent is not requested again while the
                    // service already runs; a missing key counts as not running.
                    val serviceRunning =
                        activity.getDiComponent().preferenceStore.sharedPreferences.getBoolean(
                            "is_service_running_key",
                            false
                        )
                    if (!serviceRunning) {
                        val mediaProjectionManager =
                            activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        // The consent result comes back through the callback registered with the
                        // activity's launcher.
                        activity.activityLauncher.launch(mediaProjectionManager.createScreenCaptureIntent())
                    }
                } else {
                    val serviceRunning =
                        activity.getDiComponent().preferenceStore.sharedPreferences.getBoolean(
                            "is_service_running_key",
                            false
                        )
                    if (serviceRunning) {
                        val stopIntent = Intent(activity, ViewHolderService::class.java)
                        stopIntent.action = "ACTION_HIDE_VIEWS"
                        activity.startService(stopIntent)
                    }
                }
            }

            else -> {
                if (value) {
                    activity.viewModel.internetError.setValue(false)
                    showToast(activity, activity.getString(R.string.connection_error_please_try_again_later))
                }
            }
        }
    }
}
