/*
 * Checks both storage permissions before the launcher moves on. If either is missing, it asks for
 * both with request code 1 and leaves the next step to the launcher's result handler; otherwise it
 * goes straight to toMain.
 */
package com.prilania.isoftbox.ui.mime.launcher;

import android.Manifest;
import android.content.pm.PackageManager;

public class LauncherPresenter implements LauncherContract.Presenter {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final LauncherActivity view;

    public LauncherPresenter(LauncherActivity view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        for (String permission : PERMISSIONS) {
            if (view.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                view.requestPermissions(PERMISSIONS, 1);
                return;
            }
        }
        view.toMain();
    }
}
