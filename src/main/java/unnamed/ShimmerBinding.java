/*
 * Data binding for a layout with a ConstraintLayout root, a shimmer layout and one included layout
 * binding. The constructor maps three views, links the included binding back to this one and
 * requests a rebind. dirtyFlags is read and written under the instance lock, and each binding
 * operation is also passed on to the included binding.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.aiassistant.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding
        extends ShimmerBindingBase {
    public static final NotificationPayload INCLUDES;

    static {
        INCLUDES = new NotificationPayload(3);
        String[] includeNames = new String[]{"shimer_top_layout_recycler_native"};
        INCLUDES.setIncludes(1, new int[]{2}, new int[]{R.layout.shimer_top_layout_recycler_native}, includeNames);
    }

    public final ShimmerTopLayoutBinding includedBinding;
    public long dirtyFlags = -1L;

    public ShimmerBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 3, INCLUDES, null));
    }

    private ShimmerBinding(View view, Object[] bindings) {
        // bindings slot 0 is the root, slot 1 the shimmer layout and slot 2 the included binding;
        // the tags of the root and the shimmer layout are cleared once they are mapped.
        super(null, view, (ShimmerFrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.includedBinding = (ShimmerTopLayoutBinding) bindings[2];
        // The back-link to this binding is set only when mapping produced an included binding.
        if (this.includedBinding != null) {
            this.includedBinding.containingBinding = this;
        }
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        this.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when this binding's flags are non-zero or the included binding
            // reports pending work; the included binding is checked outside the lock.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // The flag is set before the included binding is asked to rebind and before this
            // binding schedules its own rebind.
            this.dirtyFlags = 1L;
        }

        this.includedBinding.requestRebind();
        this.scheduleRebind();
    }
}
