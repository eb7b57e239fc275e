/*
 * Holds every image picker setting and sends itself to TedImagePickerActivity as a Parcelable
 * intent extra. The no-argument constructor supplies the defaults. start launches the activity for
 * a result and wires success and error callbacks that capture this builder. writeToParcel fixes
 * the order in which the fields travel, so CREATOR can rebuild them in that order.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.talsania.aiassistant.R

import gun0912.tedimagepicker.TedImagePickerActivity

import java.util.ArrayList

/**
 * Builder for image picker
 */
open class ImagePickerBuilder(
    @JvmField var selectType: SelectType,
    @JvmField val mediaType: MediaType,
    @JvmField val cameraBackgroundColor: Int,
    @JvmField val cameraIconRes: Int,
    @JvmField val showCamera: Boolean,
    @JvmField val scrollIndicatorDateFormat: String,
    @JvmField val showScrollIndicator: Boolean,
    @JvmField val customTitle: String?,
    @JvmField val customFont: String?,
    @JvmField val titleRes: Int,
    @JvmField val buttonGravity: ButtonGravity,
    @JvmField val doneButtonText: String?,
    @JvmField val doneButtonBackgroundRes: Int,
    @JvmField val doneButtonTextColor: Int,
    @JvmField val showDoneButton: Boolean,
    @JvmField val doneTextRes: Int,
    selectedItems: ArrayList<Parcelable>?,
    @JvmField val backArrowRes: Int,
    @JvmField val maxCount: Int,
    @JvmField val maxCountText: String?,
    @JvmField val maxCountMessageRes: Int,
    @JvmField val minCount: Int,
    @JvmField val minCountText: String?,
    @JvmField val minCountMessageRes: Int,
    @JvmField val showCounter: Boolean,
    @JvmField val albumType: AlbumType,
    @JvmField val imageCountFormat: String,
    @JvmField val backgroundColorOverride: Int?,
    @JvmField val titleColorOverride: Int?,
    @JvmField val doneColorOverride: Int?,
    @JvmField val counterColorOverride: Int?,
    @JvmField val columnCount: Int,
    @JvmField val allowMultiple: Boolean
) : Parcelable {

    /**
     * Kept as a read-only List view of the passed ArrayList. It is parceled with a presence flag
     * and a size, so null and empty stay distinct.
     */
    @JvmField
    val selectedItems: List<Parcelable>? = selectedItems

    /**
     * writeToParcel does not write this field, so whatever it holds does not reach the activity
     * through the extra.
     */
    @JvmField
    var pickerSettings: LegacyInsetsHelper? = null

    /**
     * Defaults are single select, images, camera tile shown, a yyyy.MM scroll indicator, done
     * button hidden, counter shown, drawer albums, one column and allowMultiple true. maxCount is
     * set to Int.MAX_VALUE and minCount to Int.MIN_VALUE.
     */
    constructor() : this(
        SelectType.SINGLE,
        MediaType.IMAGE,
        R.color.ted_image_picker_camera_background,
        R.drawable.ic_camera_48dp,
        true,
        "yyyy.MM",
        true,
        null,
        null,
        R.string.ted_image_picker_title,
        ButtonGravity.TOP,
        null,
        R.drawable.btn_done_button,
        R.color.white,
        false,
        R.string.ted_image_picker_done,
        null,
        R.drawable.ic_arrow_back_black_24dp,
        Int.MAX_VALUE,
        null,
        R.string.ted_image_picker_max_count,
        Int.MIN_VALUE,
        null,
        R.string.ted_image_picker_min_count,
        true,
        AlbumType.DRAWER,
        "%s",
        null,
        null,
        null,
        null,
        1,
        true
    )

    /**
     * Opens the picker screen with this builder and handles its result.
     */
    fun start(context: Context) {
        val intent = Intent(context, TedImagePickerActivity::class.java)
        // The whole builder, with every field writeToParcel emits, travels in the intent under the
        // key EXTRA_BUILDER.
        intent.putExtra("EXTRA_BUILDER", this)
        val result = ActivityResultRequester(context).startForResult(intent)
        // The two callbacks differ only in their selectors: 0 and 1 for BuilderSource, and 5 and 6
        // for IndexedCallback. ResultObserver receives them in this order, and it is then
        // subscribed to the result.
        val onResult = IndexedCallback(BuilderSource(this, 0), 5)
        val onError = IndexedCallback(BuilderSource(this, 1), 6)
        result.subscribe(ResultObserver(onResult, onError))
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields strictly in declaration order. Any write that is added, removed or
     * reordered must be matched on the reading side, or every later value shifts.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectType.writeToParcel(parcel, flags)
        mediaType.writeToParcel(parcel, flags)
        parcel.writeInt(cameraBackgroundColor)
        parcel.writeInt(cameraIconRes)
        // Booleans travel as ints, with 1 for true and 0 for false.
        parcel.writeInt(if (showCamera) 1 else 0)
        parcel.writeString(scrollIndicatorDateFormat)
        parcel.writeInt(if (showScrollIndicator) 1 else 0)
        parcel.writeString(customTitle)
        parcel.writeString(customFont)
        parcel.writeInt(titleRes)
        buttonGravity.writeToParcel(parcel, flags)
        parcel.writeString(doneButtonText)
        parcel.writeInt(doneButtonBackgroundRes)
        parcel.writeInt(doneButtonTextColor)
        parcel.writeInt(if (showDoneButton) 1 else 0)
        parcel.writeInt(doneTextRes)
        // A null list writes just 0. Otherwise it writes 1, the size, then each item, so two items
        // write 1, 2, item, item.
        if (selectedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedItems.size)
            for (obj in selectedItems) {
                parcel.writeParcelable(obj, flags)
            }
        }
        parcel.writeInt(backArrowRes)
        parcel.writeInt(maxCount)
        parcel.writeString(maxCountText)
        parcel.writeInt(maxCountMessageRes)
        parcel.writeInt(minCount)
        parcel.writeString(minCountText)
        parcel.writeInt(minCountMessageRes)
        parcel.writeInt(if (showCounter) 1 else 0)
        albumType.writeToParcel(parcel, flags)
        parcel.writeString(imageCountFormat)
        // Each nullable color override writes a lone 0 for null, or 1 followed by the value, so 5
        // becomes 1, 5.
        if (backgroundColorOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColorOverride)
        }
        if (titleColorOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleColorOverride)
        }
        if (doneColorOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doneColorOverride)
        }
        if (counterColorOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(counterColorOverride)
        }
        parcel.writeInt(columnCount)
        parcel.writeInt(if (allowMultiple) 1 else 0)
    }

    companion object {
        /**
         * Built from IndexedCreator(29) through an unchecked cast. It has to read the values back
         * in the order writeToParcel writes them.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ImagePickerBuilder> =
            IndexedCreator(29) as Parcelable.Creator<ImagePickerBuilder>
    }
}
