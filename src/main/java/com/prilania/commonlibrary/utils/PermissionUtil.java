/*
 * Returns true only when every entry is PERMISSION_GRANTED. An empty array also gives true.
 */
package com.prilania.commonlibrary.utils;

import android.content.pm.PackageManager;

public class PermissionUtil {
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
