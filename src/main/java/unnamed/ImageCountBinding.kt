/*
 * Binds an album-like state to a collapsible header row: a container whose visibility follows
 * whether a state is set, a title showing its name, a count line built from a format string and
 * the number of its media URIs, and an arrow that points up when expanded. Changes are tracked as
 * bits in mDirtyFlags. executeBindings takes and clears those bits under a lock, computes only the
 * groups whose mask overlaps them, then applies the results to the views. requestRebind sets bit
 * 8, which is in every mask, so one call refreshes every group.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat

class ImageCountBinding(root: View) : BindingInflater(root, 0, null) {

    @JvmField
    var imageCountFormat: String? = null
    @JvmField
    var expanded: Boolean = false
    @JvmField
    var imageState: Album? = null

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val containerLayout: LinearLayout
    @JvmField
    val titleView: TextView
    @JvmField
    val countView: TextView
    @JvmField
    val arrowIcon: ImageView

    init {
        // Indices 0 to 3 are cast to fixed view types, so a mapping in a different order fails
        // with ClassCastException.
        val bindings = mapBindings(root, 4, null, null)
        containerLayout = bindings[0] as LinearLayout
        containerLayout.tag = null
        titleView = bindings[1] as TextView
        titleView.tag = null
        countView = bindings[2] as TextView
        countView.tag = null
        arrowIcon = bindings[3] as ImageView
        arrowIcon.tag = null
        bindRoot(root)
        requestRebind()
    }

    override fun executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        var dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val localImageCountFormat = imageCountFormat
        val localExpanded = expanded
        val localImageState = imageState

        var imageCountFormatResult: String? = null
        var localImageStateName: String? = null
        var imageStateNotNull = false
        var arrowDrawable: Drawable? = null

        // Binding for format string
        if ((dirty and 0xDL) != 0L) {
            // A null state or a null list counts as 0, and in an English locale 1234 media URIs
            // format as "1,234".
            val mediaCount = localImageState?.mediaUris?.size ?: 0
            val decimalFormat = DecimalFormat("#,###")
            val formattedCount = decimalFormat.format(mediaCount)
            imageCountFormatResult = localImageCountFormat?.let { String.format(it, formattedCount) }
        }

        // Binding for null check and name
        if ((dirty and 0xCL) != 0L) {
            localImageStateName = localImageState?.albumName
            imageStateNotNull = localImageState != null
        }

        // Binding for arrow drawable
        if ((dirty and 0xAL) != 0L) {
            if ((dirty and 0xAL) != 0L) {
                dirty = if (localExpanded) dirty or 32L else dirty or 16L
            }
            val drawableId = if (localExpanded) com.talsania.aiassistant.R.drawable.ic_arrow_drop_up_black_24dp else com.talsania.aiassistant.R.drawable.ic_arrow_drop_down_black_24dp
            val context: Context = arrowIcon.context
            arrowDrawable = BindingAdapter.getDrawable(context, drawableId)
        }

        // Apply bindings
        if ((dirty and 0xCL) != 0L) {
            containerLayout.visibility = IconCompatHelper.toVisibility(imageStateNotNull)
            ResultUtils.setTextOrHide(titleView, localImageStateName)
        }
        if ((dirty and 0xDL) != 0L) {
            ResultUtils.setTextOrHide(countView, imageCountFormatResult)
        }
        if ((dirty and 0xAL) != 0L) {
            arrowIcon.setImageDrawable(arrowDrawable)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun requestRebind() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        executePendingBindings()
    }
}
