/*
 * Empty MVP contract for the main screen, declaring no presenter or view methods.
 */
package com.prilania.isoftbox.ui.mime.main;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface MainContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
