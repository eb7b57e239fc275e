/*
 * Binds a login layout and tracks whether a rebind is pending through one dirty-flag word.
 * requestRebind marks the binding dirty and schedules a rebind, hasPendingBindings reports the
 * mark, and clearDirtyFlags resets it. Each access to the flags is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.talsania.aiassistant.R;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

public final class LoginBinding extends ViewDataBindingBase {
    /**
     * Maps view ids from the layout to the indexes 1 through 7, and is filled once when the class
     * loads.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    public long mdirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(R.id.mainLayout, 1);
        sparseIntArray.put(R.id.layoutMain, 2);
        sparseIntArray.put(R.id.btnBack, 3);
        sparseIntArray.put(R.id.inputEmail, 4);
        sparseIntArray.put(R.id.btnResetPassword, 5);
        sparseIntArray.put(R.id.linearLayout7, 6);
        sparseIntArray.put(R.id.btnSignIn, 7);
    }

    public LoginBinding(BindingComponent bindingComponent, View view, ImageView imageView, LinearLayout linearLayout, AnimatedGradientTextView animatedGradientTextView, EditText editText, LinearLayout linearLayout2, NestedScrollView nestedScrollView) {
        super(bindingComponent, view, imageView, linearLayout, animatedGradientTextView, editText, linearLayout2, nestedScrollView);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mdirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mdirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mdirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is held only while the flag is set.
        scheduleRebind();
    }
}
