/*
 * Invoked as a no-argument function, it runs one AddPromptActivity action chosen by mode: 0 sends
 * back navigation through the back-press handler, 1 replays a back press, and any other value
 * opens the icon picker.
 */
package unnamed

import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom

class AddPromptAction(val activity: AddPromptActivity, val mode: Int) : () -> Unit {
        override fun invoke() {
            when (mode) {
                0 -> {
                    activity.appComponent().backPressHandler().handle(
                        activity,
                        RemoteAdConfig.isShowDialogSaleWhenBackChat(),
                        CallbackWrapper(activity, 3)
                    )
                }

                1 -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                }

                else -> {
                    // The sheet is stored on the activity before show is called, because the tag
                    // passed to show is read back through that field.
                    val bottomSheet = BottomsheetSelectIconCustom(activity.selectedIcon, AddPromptCallback(activity, 4))
                    activity.iconBottomSheet = bottomSheet
                    bottomSheet.show(activity.getSupportFragmentManager(), activity.iconBottomSheet?.tag)
                }
            }
        }
    }
