/*
 * MVP contract for the launcher: the presenter continues after consent, and the view moves on
 * through toMain.
 */
package com.prilania.isoftbox.ui.mime.launcher;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherContract {
    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }

    interface View extends BaseView {
        void toMain();
    }
}
