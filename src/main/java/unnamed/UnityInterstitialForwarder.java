/*
 * Forwards interstitial events for a UnityAdapter to a MediationInterstitialListener.
 * dispatchEvent converts a raw type through PrefsUtils.eventType, then calls the listener method
 * for that code, passing the adapter.
 */
package unnamed;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class UnityInterstitialForwarder {
    public final MediationInterstitialListener listener;
    public final UnityAdapter adapter;

    public UnityInterstitialForwarder(MediationInterstitialListener listener, UnityAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    /**
     * Does nothing when the listener is null or the converted code is outside 0 to 4. Code 0 calls
     * loaded, 1 opened, 2 clicked, 3 closed and 4 left application.
     */
    public final void dispatchEvent(int type) {
        MediationInterstitialListener listener = this.listener;
        if (listener == null) {
            return;
        }

        int eventCode = PrefsUtils.eventType(type);
        UnityAdapter adapter = this.adapter;

        if (eventCode != 0) {
            if (eventCode == 1) {
                listener.onAdOpened(adapter);
            } else if (eventCode == 2) {
                listener.onAdClicked(adapter);
            } else if (eventCode == 3) {
                listener.onAdClosed(adapter);
            } else if (eventCode == 4) {
                listener.onAdLeftApplication(adapter);
            }
        } else {
            listener.onAdLoaded(adapter);
        }
    }
}
