/*
 * Wraps runtime permission requests and rationale checks with version handling for the
 * notification permission. requestPermissions rejects null or empty entries and finds
 * POST_NOTIFICATIONS entries on API levels below 33, skipping the request when they are the only
 * ones. It then lets a validator activity check the request code before asking the activity.
 * shouldShowRequestPermissionRationale answers false for that permission below API 33. Otherwise
 * it asks the activity or, on API 31, the package manager.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionCompat extends androidx.core.content.ContextCompat {
    public static void requestPermissions(final Activity activity,final String[] permissions,final int n) {
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < permissions.length; ++i) {
            // Any null or empty entry aborts with IllegalArgumentException listing the whole
            // array.
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(PrefsUtils.appendAll(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
            // Below API 33 the indexes of POST_NOTIFICATIONS entries are collected. For example,
            // ["CAMERA", "POST_NOTIFICATIONS"] on API 30 gives the set {1}.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals((CharSequence)permissions[i], (CharSequence)"android.permission.POST_NOTIFICATIONS")) {
                set.add(i);
            }
        }
        int size = set.size();
        String[] array = size > 0 ? new String[permissions.length - size] : permissions;
        if (size > 0) {
            // When every entry is POST_NOTIFICATIONS below API 33, the method returns before
            // anything is requested.
            if (size == permissions.length) {
                return;
            }
            int n2 = 0;
            // The remaining entries are copied in their original order, giving ["CAMERA"] for the
            // example above.
            for (int k = 0; k < permissions.length; ++k) {
                if (!set.contains(k)) {
                    array[n2] = permissions[k];
                    ++n2;
                }
            }
        }
        // Activities implementing RequestPermissionsRequestCodeValidator can check the request code before the
        // request goes out.
        if (activity instanceof androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator)activity).validateRequestPermissionsRequestCode(n);
        }
        activity.requestPermissions(permissions, n);
    }

    public static boolean shouldShowRequestPermissionRationale(final FragmentActivity fragmentActivity,final String s) {
        // Below API 33 false is returned for the notification permission without asking the
        // activity.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals((CharSequence)"android.permission.POST_NOTIFICATIONS", (CharSequence)s)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            return fragmentActivity.shouldShowRequestPermissionRationale(s);
        }
        if (Build.VERSION.SDK_INT == 31) {
            try {
                // On API 31 the answer comes from the PackageManager method found by reflection,
                // invoked on the application's package manager. A missing method, or a call that
                // throws or is denied access, falls back to the activity.
                return (boolean)PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(fragmentActivity.getApplication().getPackageManager(), s);
            }
            catch (final NoSuchMethodException ex) {}
            catch (final InvocationTargetException ex2) {}
            catch (final IllegalAccessException ex3) {}
            return fragmentActivity.shouldShowRequestPermissionRationale(s);
        }
        return fragmentActivity.shouldShowRequestPermissionRationale(s);
    }
}
