/*
 * Handles clicks in the image picker activity with one listener class whose action code picks the
 * behavior: toggling the drawer, calling the activity's n(), flipping multi-select, or opening the
 * partial-access sheet.
 */
package unnamed

import android.view.View
import androidx.core.view.GravityCompat
import gun0912.tedimagepicker.TedImagePickerActivity
import gun0912.tedimagepicker.partialaccess.PartialAccessManageBottomSheet

class PickerClickListener(
    val activity: TedImagePickerActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val companion = TedImagePickerActivity.j

                val drawerLayout = activity.binding.drawerLayout
                // Closes an open drawer and otherwise opens it from the start edge, so repeated
                // clicks alternate.
                if (DrawerHelper.isOpen(drawerLayout)) {
                    DrawerHelper.close(drawerLayout)
                } else if (!DrawerHelper.isOpen(drawerLayout)) {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
            // Codes 1 and 2 run the same call.
            1 -> {
                val companion = TedImagePickerActivity.j
                activity.n()
            }
            2 -> {
                val companion = TedImagePickerActivity.j
                activity.n()
            }
            3 -> {
                val companion = TedImagePickerActivity.j
                // Reads the binding's current value and writes back its negation, so each click
                // flips it.
                val multiSelectToggled = !activity.binding.multiSelect
                activity.binding.setMultiSelect(multiSelectToggled)
            }
            else -> {
                val companion = TedImagePickerActivity.j
                val sheet = PartialAccessManageBottomSheet.c
                // The sheet receives the picker's media type under "ARGUMENT_MEDIA_TYPE" and is
                // shown with PartialAccessManageBottomSheet.c as its tag.
                val bundle = BundleUtils.bundleOf(
                    Pair(
                        "ARGUMENT_MEDIA_TYPE",
                        activity.builder.mediaType
                    )
                )
                val fragment = PartialAccessManageBottomSheet()
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, PartialAccessManageBottomSheet.c)
            }
        }
    }
}
