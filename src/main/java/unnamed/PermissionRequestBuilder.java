/*
 * Holds the options of a TedPermission request and starts the library's permission activity. The
 * no-argument constructor takes its context from TedPermissionProvider and loads the localized
 * close and confirm texts. launch first checks that a listener and a non-empty permission array
 * are set, then copies the options into intent extras, pushes the listener onto
 * TedPermissionActivity's static deque and starts the activity in a new task. Finally it marks
 * each permission as no longer a first request in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talsania.aiassistant.R;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayDeque;
import java.util.HashSet;

public final class PermissionRequestBuilder {

    /**
     * Stored as Object; launch casts it back to Context, so it must be one by then.
     */
    public final Object context;

    public final boolean settingButton;

    public final String deniedDialogCloseText;

    public final Object rationaleConfirmText;

    public final int screenOrientation;

    /**
     * launch casts this to ConfigHolder and throws IllegalArgumentException if it is null.
     */
    public Object permissionListener;

    /**
     * launch casts this to String[] and throws IllegalArgumentException when BundleUtils.isEmpty
     * reports it empty.
     */
    public Cloneable permissions;

    public PermissionRequestBuilder() {
        context = TedPermissionProvider.a;
        settingButton = true;
        // The texts are resolved once, at construction, from the context's string resources.
        deniedDialogCloseText = ((Context) context).getString(R.string.tedpermission_close);
        rationaleConfirmText = ((Context) context).getString(R.string.tedpermission_confirm);
        screenOrientation = -1;
    }

    public PermissionRequestBuilder(
      String deniedDialogCloseText,
      CharSequence context,
      CharSequence[] tedPermissionBase,
      boolean settingButton,
      int negativeButton,
      Bundle screenOrientation,
      HashSet rationaleConfirmText) {

        this.deniedDialogCloseText = deniedDialogCloseText;
        this.context = context;
        this.permissionListener = tedPermissionBase;
        this.settingButton = settingButton;
        this.screenOrientation = negativeButton;
        this.permissions = screenOrientation;
        this.rationaleConfirmText = rationaleConfirmText;

        // The constructor throws IllegalArgumentException when negativeButton is 2 and
        // settingButton is false.
        if (negativeButton == 2 && !settingButton)
            throw new IllegalArgumentException("setEditChoicesBeforeSending requires setAllowFreeFormInput");
    }

    // start TED Activity
    public static void launch(PermissionRequestBuilder request) {

        Context context = (Context) request.context;

        // The listener is checked before the permissions, and both checks run before any intent is
        // built.
        if ((ConfigHolder) request.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }

        if (BundleUtils.isEmpty((String[]) request.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", (String[]) request.permissions);
        // The title and message extras are always sent as null.
        intent.putExtra("rationale_title", (CharSequence) null);
        intent.putExtra("rationale_message", (CharSequence) null);
        intent.putExtra("deny_title", (CharSequence) null);
        intent.putExtra("deny_message", (CharSequence) null);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", request.settingButton);
        intent.putExtra("denied_dialog_close_text", (CharSequence) request.deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", (CharSequence) (String) request.rationaleConfirmText);
        intent.putExtra("setting_button_text", (CharSequence) null);
        intent.putExtra("screen_orientation", request.screenOrientation);

        // The new-task flag lets startActivity work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        ConfigHolder listener = (ConfigHolder) request.permissionListener;
        // The deque is created on first use; push places this listener at its head.
        if (TedPermissionActivity.o == null) {
            TedPermissionActivity.o = new ArrayDeque<>();
        }
        TedPermissionActivity.o.push(listener);

        context.startActivity(intent);

        String[] permissins = (String[]) request.permissions;
        // Runs after startActivity. For each requested permission it writes
        // IS_FIRST_REQUEST_<permission> = false to the PREFS_NAME_PERMISSION preferences of
        // PermissionsUtil.context, and apply commits each write asynchronously.
        for (String permission : permissins) {
            PermissionsUtil.context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                    .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
        }
    }

}
