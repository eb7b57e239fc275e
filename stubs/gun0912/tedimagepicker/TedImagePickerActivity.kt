// Stand-in for TedImagePicker's picker screen (library not served), with what MultiCallback's album
// select reads: its binding (the drawer and its open flag) and the obfuscated album-select step;
// the loading switch l and the image hand-back j that ImageOpenObserver calls.
package gun0912.tedimagepicker

import androidx.drawerlayout.widget.DrawerLayout

open class TedImagePickerActivity(@JvmField val c: Binding) : androidx.appcompat.app.AppCompatActivity() {
    class Binding(@JvmField val drawerLayout: DrawerLayout) {
        @JvmField var drawerOpen = false

        fun setDrawerOpen(open: Boolean) {
            drawerOpen = open
        }
    }

    val binding: Binding get() = c

    /** Shows or hides the loading state (ImageOpenObserver): nothing to show here. */
    fun l(loading: Boolean) {}

    companion object {
        @JvmStatic
        fun k(activity: TedImagePickerActivity, position: Int) {}

        /** Hands a picked image back (ImageOpenObserver): the picker closes. */
        @JvmStatic
        fun j(activity: TedImagePickerActivity, uri: android.net.Uri) {
            activity.finish()
        }
    }
}
