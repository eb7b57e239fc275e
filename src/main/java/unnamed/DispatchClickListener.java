/*
 * Routes a click to one of two static handlers chosen by kind. Each handler gets the four stored
 * objects, cast to its parameter types, plus the clicked view. Kind 0 goes to TTWebsiteActivity.a,
 * and every other value goes to com.applovin.impl.z1.V.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.rie;
import com.bytedance.sdk.openadsdk.core.ycc.ycc;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Stored untyped, so their runtime types must match the casts for the chosen kind, or onClick
     * throws ClassCastException.
     */
    public final Object first, second, third, fourth;

    public DispatchClickListener(int kind,
                                 Object first,
                                 Object second,
                                 Object third,
                                 Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0, negative values included, takes the default branch.
        switch (kind) {
            case 0 -> TTWebsiteActivity.a((TTWebsiteActivity) first,
                    (ycc) second,
                    (String) third,
                    (rie) fourth,
                    v);
            default -> com.applovin.impl.z1.V((com.applovin.impl.z1) first,
                    (com.applovin.impl.sdk.ad.b) second,
                    (com.applovin.impl.sdk.k) third,
                    (Activity) fourth,
                    v);
        }
    }
}
