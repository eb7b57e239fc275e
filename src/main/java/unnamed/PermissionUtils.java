/*
 * Checks permissions against an application context taken from TedPermissionProvider. The overlay
 * permission is handled separately, queried through Settings.canDrawOverlays instead of
 * ContextCompat.checkSelfPermission. Also builds an intent that opens this app's details screen in
 * system settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionUtils {
    /**
     * Captured once at class initialization, so it holds whatever the provider's value was at that
     * moment.
     */
    public static final Context appContext = TedPermissionProvider.a;

    public static Intent createAppSettingsIntent() {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + appContext.getPackageName()));
    }

    public static boolean isPermissionMissing(String permission) {
        Context context;
        boolean hasPermission;
        if (permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            context = appContext;
            hasPermission = Settings.canDrawOverlays(context);
        }else {
            Context context2 = appContext;
            hasPermission = ContextCompat.checkSelfPermission(context2, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return !hasPermission;
    }

    /**
     * Stops at the first missing permission; with no arguments the loop never runs and the result
     * is true.
     */
    public static boolean hasAllPermissions(String... permissions) {
        for (String permission : permissions)
            if(isPermissionMissing(permission))
                return false;

        return true;
    }

    /** True when the app may draw over other apps. */
    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
