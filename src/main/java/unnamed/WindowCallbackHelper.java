/*
 * Static pass-through that forwards a pointer-capture change to the given Window.Callback.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper {
    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean inCapture) {
        callback.onPointerCaptureChanged(inCapture);
    }
}
