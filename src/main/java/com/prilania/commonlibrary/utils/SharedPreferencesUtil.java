/*
 * Keeps the privacy-consent flag in the private preferences file "common" (mode 0). The flag reads
 * false until it is set, and apply writes it asynchronously.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences("common", 0).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        context.getSharedPreferences("common", 0).edit().putBoolean("agree_privacy", agree).apply();
    }
}
