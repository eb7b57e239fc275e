// Stand-in for Mintegral's splash handler (SDK not served): showing puts nothing on screen.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    public void show(ViewGroup container, String bidToken) { }
}
