package unnamed

import android.view.View
import gun0912.tedimagepicker.TedImagePickerActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Fills the album adapter with the loaded albums; when [loadSelectedUris] is false
 * it also selects the builder's items.
 */
class AlbumListCallback(@JvmField val activity: TedImagePickerActivity, @JvmField val loadSelectedUris: Boolean) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val albumList = p1 as List<*>
        val activity = activity
        (activity.d.value as AlbumAdapter).setItems(albumList, false)
        TedImagePickerActivity.k(activity, activity.i)

        if (!loadSelectedUris) {
            activity.builder.selectedItems?.forEach {
                activity.m(it)
            }
        }

        // Content becomes visible only after the albums are set, whichever branch ran.
        activity.binding.layoutContent.viewContent.visibility = View.VISIBLE
    }
}
