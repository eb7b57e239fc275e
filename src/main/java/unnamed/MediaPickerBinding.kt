package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import gun0912.tedimagepicker.base.FastScroller

class MediaPickerBinding(
    _bindingComponent: yj0?,
    _root: View,
    fastScrollerMedia: FastScroller,
    layoutPartialAccessTed: dd2,
    rvAlbums: RecyclerView,
    rvMedia: RecyclerView,
    viewSelectedMedia: FrameLayout
) : bd2(
    _bindingComponent,
    _root,
    fastScrollerMedia,
    layoutPartialAccessTed,
    rvAlbums,
    rvMedia,
    viewSelectedMedia
) {

    var dirtyFlags: Long = 0L

    override fun B0() {
        var dirty: Long
        var isMulti: Boolean
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val selectType = H
        val albums = I
        isMulti = false
        // Bits 0x2 and 0x8 mark the select type as changed
        val selectTypeDirty = 0xaL and dirty != 0L
        // isMulti is true only for a changed MULTI select type; when that type is unchanged, the
        // visibility call below is skipped.
        if (selectTypeDirty && selectType == j04.MULTI) {
            isMulti = true
        }
        // Bits 0x4 and 0x8 mark the item list as changed
        val albumsDirty = dirty and 0xcL != 0L
        if (selectTypeDirty) {
            F.setVisibility(jm0.k(isMulti))
        }
        if (albumsDirty && albums != null) {
            val adapter = F.getAdapter()
            if (adapter is er) {
                adapter.d(albums, true)
            }
        }
        // Runs on every pass, whether or not any dirty bit was set.
        D.C0()
    }

    override fun E0(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (D.E0()) {
            return true
        }
        return false
    }

    override fun G0() {
        synchronized(this) {
            // 0x8 falls inside both the 0xa and 0xc masks, so the next B0 updates both visibility
            // and the list.
            dirtyFlags = 8L
        }
        D.G0()
        J0()
    }

    companion object {
        @JvmField
        val sIncludes: jf3
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Six slots: slot 0 includes the partial-access layout at index 2, and three view ids
            // map to indices 3 to 5.
            val includeLayouts = jf3(6)
            sIncludes = includeLayouts
            includeLayouts.w(0, intArrayOf(2), intArrayOf(R.layout.layout_ted_image_picker_partial_access_manage), arrayOf("layout_ted_image_picker_partial_access_manage"))
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.view_selected_media, 3)
                put(R.id.rv_media, 4)
                put(R.id.fast_scroller, 5)
            }
        }
    }
}
