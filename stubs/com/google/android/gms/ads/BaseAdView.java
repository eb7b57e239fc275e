// Stand-in for Google Mobile Ads' BaseAdView (not served): the view a banner ad shows in. Ads give
// no fill, so no paid event is ever reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    protected BaseAdView(Context context) {
        super(context);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }
}
