/*
 * Data binding for the premium plans screen. A static table maps 26 view ids to slots of a 27-slot
 * array filled by mapBindings, and the constructor casts chosen slots to their widget types for
 * the superclass. A dirty-flag word, guarded by the object lock, tracks whether a rebind is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talsania.aiassistant.R;

public final class PremiumPlansBinding extends ActivityPremiumBinding {

    /**
     * Ids map to slots 1 to 26; slot 0 has no id entry here. Only some slots are passed on to the
     * superclass constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.imvTopPremium, 1);
        viewIdToIndex.put(R.id.btnSignUp, 2);
        viewIdToIndex.put(R.id.switchFreeTriall, 3);
        viewIdToIndex.put(R.id.switchEnableFreetrial, 4);
        viewIdToIndex.put(R.id.pkWeeklyPlan, 5);
        viewIdToIndex.put(R.id.layoutRecoment, 6);
        viewIdToIndex.put(R.id.pKWeekPlanTrial, 7);
        viewIdToIndex.put(R.id.nameWeekPlanTrial, 8);
        viewIdToIndex.put(R.id.priceWeekPlanTrial, 9);
        viewIdToIndex.put(R.id.tvAfterTrial, 10);
        viewIdToIndex.put(R.id.pKWeekPlanNoTrial, 11);
        viewIdToIndex.put(R.id.nameWeekPlanNoTrial, 12);
        viewIdToIndex.put(R.id.priceWeekPlanNoTrial, 13);
        viewIdToIndex.put(R.id.pkMonthPlan, 14);
        viewIdToIndex.put(R.id.nameMonthPlan, 15);
        viewIdToIndex.put(R.id.priceMonthPlan, 16);
        viewIdToIndex.put(R.id.pkYearly, 17);
        viewIdToIndex.put(R.id.nameYearlyPlan, 18);
        viewIdToIndex.put(R.id.priceYearlyPlan, 19);
        viewIdToIndex.put(R.id.tvBottom, 20);
        viewIdToIndex.put(R.id.btnTerms, 21);
        viewIdToIndex.put(R.id.btnPrivacy, 22);
        viewIdToIndex.put(R.id.btnStop, 23);
        viewIdToIndex.put(R.id.btnBuy, 24);
        viewIdToIndex.put(R.id.txtOption, 25);
        viewIdToIndex.put(R.id.btnBack, 26);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until resetDirtyFlags runs.
     */
    public long mDirtyFlags = -1L;

    public PremiumPlansBinding(View root) {
        // 27 is the array size, one more than the highest slot index, 26.
        this(root, BindingInflater.mapBindings(root, 27, null, viewIdToIndex));
    }

    private PremiumPlansBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[26], (LinearLayout) views[24], (TextView) views[22], (TextView) views[21], (RelativeLayout) views[0], (LinearLayout) views[11], (LinearLayout) views[7], (LinearLayout) views[14], (LinearLayout) views[17], (TextView) views[16], (TextView) views[13], (TextView) views[9], (TextView) views[19], (Switch) views[4], (LinearLayout) views[3], (TextView) views[10], (TextView) views[25]);
        // Clears the tag on the root layout before setRootTag tags the root.
        rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    public final void resetDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void markDirtyAndRebind() {
        synchronized (this) {
            // Sets one dirty bit under the lock, then calls requestRebind outside it, so the lock
            // is not held while the rebind is scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
