/*
 * Backs an image-picker grid. When config.showCamera is set, a camera tile sits at position 0
 * ahead of the media items, so every item position shifts by one. View types map by ordinal to the
 * camera holder or a gallery item holder, and indexOfUri uses the same offset.
 */
package unnamed

import android.net.Uri
import android.view.ViewGroup
import com.talsania.aiassistant.R
import gun0912.tedimagepicker.TedImagePickerActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Passes 1 or 0 to BaseRecyclerAdapter, the same value stored in headerCount.
 */
class GalleryAdapter(val pickerActivity: TedImagePickerActivity, val config: ImagePickerBuilder) : BaseRecyclerAdapter(
    if (config.showCamera) 1 else 0
) {

    var selection: SelectionHandler? = null

    val selectedItems = ArrayList<Any>()

    // Number of header items (the camera tile) placed before the media items
    val headerCount: Int = if (config.showCamera) 1 else 0

    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: ItemViewType): BindingViewHolder {
        return when (viewType.ordinal) {
            0 -> {
                val holder = CameraViewHolder(
                    parent, R.layout.item_gallery_camera, 0
                )
                (holder.binding as ItemGalleryCameraBinding).cameraIcon.setImageResource(config.cameraIconRes)
                holder.itemView.setBackgroundResource(config.cameraBackgroundColor)
                holder
            }

            1 -> {
                ItemGalleryViewHolder(
                    this, parent
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A missing URI gives -1 before the offset, so the result is -1 without the camera tile and 0
     * with it. Any item that is not a GalleryItem throws ClassCastException.
     */
    fun indexOfUri(uri: Uri): Int {

        var index = items.indexOfFirst {
            it as GalleryItem
            it.uri == uri

        }

        index += headerCount
        return index
    }
}
