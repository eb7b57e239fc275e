/*
 * Forwards session calls to a tabs service together with the session's callback. Each call builds
 * a fresh Bundle, casts the service to CustomTabsServiceProxy and invokes it. warmup and
 * startSession turn a SecurityException into UnsupportedOperationException, while
 * sendExtraCallback runs under the shared lock and drops a RemoteException.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import com.inmobi.media.Q2;

public final class CustomTabsSessionCompat {
    public final Object lock = new Object();
    public final TabsService service;
    public final TabsCallback callback;
    public final ComponentName componentName;

    public CustomTabsSessionCompat(TabsService tabsService, TabsCallback tabsCallback, ComponentName componentName) {
        this.service = tabsService;
        this.callback = tabsCallback;
        this.componentName = componentName;
    }

    /**
     * Always returns a new Bundle, so the service never receives the caller's instance; a null
     * argument gives an empty bundle.
     */
    public final Bundle copyBundle(Bundle bundle) {
        Bundle bundle2 = new Bundle();
        if (bundle != null) {
            bundle2.putAll(bundle);
        }
        return bundle2;
    }

    /**
     * Returns whatever isSupported reports, and a RemoteException from the service reaches the
     * caller.
     */
    public final boolean warmup() throws RemoteException {
        Bundle copyBundle = copyBundle(Bundle.EMPTY);
        try {
            return ((CustomTabsServiceProxy) this.service).isSupported(this.callback, copyBundle);
        } catch (SecurityException e) {
            throw new UnsupportedOperationException("This method isn't supported by the Custom Tabs implementation.", e);
        }
    }

    public final void sendExtraCallback(String str) {
        Bundle copyBundle = copyBundle(null);
        synchronized (this.lock) {
            try {
                ((CustomTabsServiceProxy) this.service).sendMessage(this.callback, str, copyBundle);
            } catch (RemoteException e) {
                // a failed delivery is ignored
                return;
            }
        }
    }

    public final void startSession(Q2 q2) throws RemoteException {
        Bundle copyBundle = copyBundle(Bundle.EMPTY);
        // The given listener is wrapped before it is passed on, so the service receives a
        // CallbackWrapper and not q2 itself.
        CallbackWrapper callbackWrapper = new CallbackWrapper(q2);
        try {
            ((CustomTabsServiceProxy) this.service).setCallback(this.callback, callbackWrapper, copyBundle);
        } catch (SecurityException e) {
            throw new UnsupportedOperationException("This method isn't supported by the Custom Tabs implementation.", e);
        }
    }
}
