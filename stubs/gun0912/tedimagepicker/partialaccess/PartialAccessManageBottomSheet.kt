// Stand-in for TedImagePicker's partial-access sheet (library not served): a plain bottom sheet with
// the media type it asks access for, its tag c, and its "ask again" step c() (dismisses).
package gun0912.tedimagepicker.partialaccess

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.MediaType

class PartialAccessManageBottomSheet : BottomSheetDialogFragment() {
    var mediaType: MediaType = MediaType.IMAGE

    fun c() {
        dismiss()
    }

    companion object {
        @JvmField
        val c: String = "PartialAccessManageBottomSheet"
    }
}
