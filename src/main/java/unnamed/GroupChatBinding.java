/*
 * Binding for a layout with a settings button, an ad frame, an empty-state view, a premium card, a
 * scroll view, a pull-to-refresh layout and a recycler view, all passed to
 * FragmentHistoryGroupChatBinding. A static table maps layout view ids to indexes. A single
 * dirty-flag word records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and clearDirtyFlags zeroes it. Every
 * read and write of the flags happens under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.aiassistant.R;
import com.talsania.aiassistant.ui.customview.pulltorefresh.PullRefreshLayout;
import com.google.android.material.card.MaterialCardView;

public final class GroupChatBinding extends FragmentHistoryGroupChatBinding {

    /**
     * Each listed view id maps to a distinct index from 1 to 15, and ids not listed are absent
     * from the table.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Only 0 (nothing pending) and 1 (everything invalidated) are ever written here.
     */
    public long mDirtyFlags;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.layoutTopbar, 1);
        sViewIdMap.put(R.id.btnSettingApp, 2);
        sViewIdMap.put(R.id.layoutPremium, 3);
        sViewIdMap.put(R.id.imvRobot1, 4);
        sViewIdMap.put(R.id.imvRobot2, 5);
        sViewIdMap.put(R.id.imageView4, 6);
        sViewIdMap.put(R.id.text_title, 7);
        sViewIdMap.put(R.id.textView2, 8);
        sViewIdMap.put(R.id.pullToRefresh, 9);
        sViewIdMap.put(R.id.nestedScrollView, 10);
        sViewIdMap.put(R.id.rcvGroupChat, 11);
        sViewIdMap.put(R.id.layoutEmptyView, 12);
        sViewIdMap.put(R.id.imageView9, 13);
        sViewIdMap.put(R.id.textView12, 14);
        sViewIdMap.put(R.id.layoutAds, 15);
    }

    public GroupChatBinding(BindingComponent bindingComponent, View root, ImageView btnSettingApp, FrameLayout flAds, ConstraintLayout layoutEmptyView, MaterialCardView layoutPremium, NestedScrollView nestedScrollView, PullRefreshLayout pullToRefresh, RecyclerView rcvGroupChat) {
        super(bindingComponent, root, btnSettingApp, flAds, layoutEmptyView, layoutPremium, nestedScrollView, pullToRefresh, rcvGroupChat);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            GroupChatBinding.this.mDirtyFlags = 0;
        }
    }
}
