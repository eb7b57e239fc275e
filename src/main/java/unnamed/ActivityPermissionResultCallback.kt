/*
 * Handles the result that comes back to a BaseActivity after a permission request, with
 * requestCode choosing the branch. Code 0 is the overlay branch. It schedules a DelayedTask, then
 * checks the overlay permission again, logs the outcome and shows a toast. If the permission was
 * granted, it also posts an ActivityRunnable. Any other code is the media projection branch.
 * There, result must be an ActivityResultData. On RESULT_OK with non-null data, it stores a copy
 * of the intent in ScreenCaptureWorker, updates several preferences and starts ViewHolderService.
 * Otherwise it turns the quick-action flag off.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService

class ActivityPermissionResultCallback(val activity: BaseActivity<*, *>, val requestCode: Int): ActivityResultListener {
    override fun onActivityResult(result: Any) {
        activity.run {
            when (requestCode) {
                // Overlay permission result
                0 -> {
                    // The DelayedTask runs 2000 ms later whether or not the permission was
                    // granted.
                    handler.postDelayed(DelayedTask(4), 2000)


                    // In this branch the overlay state is read from PermissionUtils, because
                    // result is never inspected.
                    if (PermissionUtils.hasOverlayPermission(activity)) {
                        Analytics.logEvent("adr_accept_permission_overlay")
                        // The ActivityRunnable is posted only on grant, 500 ms later, so it fires
                        // before the 2000 ms DelayedTask.
                        handler.postDelayed(ActivityRunnable(activity, 1), 500)
                        Toast.makeText(
                            activity,
                            getString(R.string.permission_to_override_the_application_has_been_granted),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Analytics.logEvent("adr_declined_permission_overlay")
                        Toast.makeText(
                            activity,
                            getString(R.string.permission_to_override_the_application_has_been_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Media projection permission result
                else -> {
                    // This cast throws ClassCastException if a non-zero request delivers any other
                    // result type.
                    val resultCode = (result as ActivityResultData).resultCode
                    val data = result.data
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val keepMediaProjection =
                            appComponent().prefs().prefs.getBoolean("pref_keep_media_projection_resources", false)

                        // Held capture resources are released first. A clone of the returned
                        // intent is then stored, so later changes to data do not reach the stored
                        // copy.
                        ScreenCaptureWorker.releaseResources()
                        ScreenCaptureWorker.mediaProjectionIntent = data.clone() as Intent
                        val screenCaptureWorker = ScreenCaptureWorker
                        // keepResources follows pref_keep_media_projection_resources and is false
                        // when the pref is unset.
                        screenCaptureWorker.keepResources = keepMediaProjection


                        Analytics.logEvent("adr_accept_permission_media_project")
                        // The first grant flips key_is_used_quick_action to true and adds 2 to the
                        // chat count (5 becomes 7). Later grants see the flag and skip the bonus.
                        if (!appComponent().prefs().sharedPreferences.getBoolean(
                                "key_is_used_quick_action", false
                            )
                        ) {
                            //neu lan dau co quyen
                            val editor =
                                appComponent().prefs().sharedPreferences.edit()
                            editor.putBoolean("key_is_used_quick_action", true)
                            editor.apply()

                            val dataStore = appComponent().prefs()
                            dataStore.setChatCount(
                                dataStore.getChatCount() + 2
                            )
                        }
                        val sharedPrefs =
                            appComponent().prefs().sharedPreferences
                        val key =
                            "key_is_turn_on_quick_action"
                        PrefsUtils.putBooleanPref(
                            sharedPrefs,
                            key,
                            true
                        )

                        val serviceIntent = Intent(activity, ViewHolderService::class.java)
                        serviceIntent.action = "ACTION_SHOW_VIEWS"
                        // startService is called on the activity, because this refers to the run
                        // receiver.
                        this.startService(serviceIntent)
                    } else {
                        Analytics.logEvent("adr_declined_permission_media_project")
                        // Cancelling, or getting null data, clears the quick-action flag that a
                        // grant sets to true.
                        PrefsUtils.putBooleanPref(appComponent().prefs().sharedPreferences, "key_is_turn_on_quick_action", false)
                    }

                }
            }
        }
    }
}
