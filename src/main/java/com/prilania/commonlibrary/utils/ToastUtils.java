/*
 * Shows a short toast with the application context. App.getInstance() is null until App.onCreate
 * has run.
 */
package com.prilania.commonlibrary.utils;

import android.widget.Toast;

import com.prilania.isoftbox.common.App;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
