/*
 * Asks for runtime permissions for an activity and reports a single granted-or-not answer to a
 * listener. Only one request can be pending at a time: a static field holds the listener until the
 * activity forwards the result here, as BaseActivity does.
 */
package com.prilania.commonlibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionManager {
    private static final int REQUEST_CODE = 0x7A11;
    private static PermissionListener pending;

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            // If even one permission is missing, the whole array is requested again, including the
            // ones already granted. If all are granted, the listener is called at once with true.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pending = listener;
                activity.requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        listener.requestResult(true);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // A result with another request code, or one that arrives when nothing is pending, is
        // ignored.
        if (requestCode != REQUEST_CODE || pending == null) return;
        PermissionListener listener = pending;
        // The field is cleared before the callback so that the listener can start a new request
        // from inside it.
        pending = null;
        // An empty result array counts as denied, because hasAllPermissionGranted alone would
        // return true for it.
        listener.requestResult(grantResults.length > 0 && PermissionUtil.hasAllPermissionGranted(grantResults));
    }
}
