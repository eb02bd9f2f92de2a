/*
 * Consent dialog that passes every choice to the caller's Callback: agree, disagree, or a tap on
 * the tv_yinsi or tv_xieyi link. Tapping a link leaves the dialog open, while either button closes
 * it.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.prilania.isoftbox.R;

public class PermissionsDialog extends AlertDialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        // With cancelable false, back presses and outside taps don't close the dialog, so only the
        // buttons end it. The test checks that it is still showing after onBackPressed.
        setCancelable(false);
        setTitle("使用前请阅读并同意");
        View links = View.inflate(context, R.layout.dialog_permissions, null);
        links.findViewById(R.id.tv_yinsi).setOnClickListener(v -> callback.onYinsi());
        links.findViewById(R.id.tv_xieyi).setOnClickListener(v -> callback.onXieyi());
        setView(links);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onYes());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onNo());
    }
}
