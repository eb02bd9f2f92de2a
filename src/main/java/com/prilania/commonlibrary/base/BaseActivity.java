/*
 * Base for the app's activities that hooks setContentView(int): after the layout is inflated,
 * ButterKnife binds the annotated views, then the subclass's initView and bindEvent run in that
 * order. It also keeps an optional presenter set through createPresenter. Permission results are
 * forwarded to PermissionManager so that its pending listener gets an answer.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;

import com.prilania.commonlibrary.utils.PermissionManager;

public abstract class BaseActivity<P extends BasePresenter> extends Activity implements View.OnClickListener, BaseView {
    protected Context mContext = this;
    protected P presenter;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes before initView so bound fields are filled when it reads them. A subclass
        // that calls the setContentView(View) overload skips all three steps, because only the int
        // version is overridden.
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a request made through PermissionManager from one of these
        // activities would never call its listener back.
        PermissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }
}
