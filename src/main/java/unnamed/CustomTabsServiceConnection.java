/*
 * Adapts an Android service binding into a Custom Tabs session. When the service connects,
 * onServiceConnected turns the IBinder into an ICustomTabsService and wraps it, with the component
 * name and the stored application context, in a CustomTabsSessionImpl. It then passes that session
 * to the subclass through onCustomTabsServiceConnected. setApplicationContext must be called
 * before the connection arrives, or the callback throws IllegalStateException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Nullable
    private Context mApplicationContext;

    /**
     * Invoked from onServiceConnected after the session has been built, so subclasses receive a
     * ready session here.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsSession customTabsSession);

    @Nullable
    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
        CustomTabsSessionImpl impl;
        if (this.mApplicationContext != null) {
            int i = CustomTabsVersion.CUSTOM_TABS_VERSION;
            ICustomTabsService newServiceWrapper;
            // A null binder yields a null service, which is still handed to the session rather
            // than rejected.
            if (iBinder == null) {
                newServiceWrapper = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
                if (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) {
                    // No local implementation: talk to the service through a binder proxy
                    CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                    proxy.remote = iBinder;
                    newServiceWrapper = proxy;
                } else {
                    // Same-process binder: the local object already implements the interface, so
                    // it is cast and used without a proxy.
                    newServiceWrapper = (ICustomTabsService) queryLocalInterface;
                }
            }
            Context context = this.mApplicationContext;
            impl = new CustomTabsSessionImpl(newServiceWrapper, componentName, context);
            onCustomTabsServiceConnected(componentName, impl);
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(@NonNull Context context) {
        this.mApplicationContext = context;
    }
}
