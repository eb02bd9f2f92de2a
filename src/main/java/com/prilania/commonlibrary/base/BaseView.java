/*
 * Contract a screen offers its presenter; BaseActivity implements hideLoading as an empty method.
 */
package com.prilania.commonlibrary.base;

public interface BaseView {
    void hideLoading();
}
