/*
 * Splash screen that waits about two seconds and then checks the stored privacy-agreement flag. If
 * the flag is unset it shows a consent dialog, where accepting stores the flag and asks the
 * presenter to continue and declining calls App.exit. toMain initialises the vendor core and then
 * calls start, which shows a splash ad in layout_ad. When the ad finishes, start opens
 * MainActivity and closes this screen. The countdown subscription is kept so onDestroy can dispose
 * of it.
 */
package com.prilania.isoftbox.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.isoftbox.BuildConfig;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.common.App;
import com.prilania.isoftbox.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View {

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    /**
     * Handle to the countdown, set in onSubscribe and disposed in onDestroy so the timer stops if
     * the screen closes before it ends.
     */
    private Disposable disposable;
    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
            // Ticks at 0, 1 and 2 seconds. map turns tick n into 2 - n, giving 2, 1 and 0, and
            // take(3) then completes, so permissionsCheck runs on the main thread about two
            // seconds after creation.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Long, Integer>() {
                        @Override
                        public Integer apply(Long increaseTime) throws Exception {
                            return 2 - increaseTime.intValue();
                        }
                    }).take(3).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Captured here, so the handle is set before any tick arrives.
                    disposable = d;
                }

                // Countdown values are not displayed; only completion matters.
                @Override
                public void onNext(Integer integer) {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    permissionsCheck();
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1 the app proceeds to start whether or not every permission was
        // granted; other codes do nothing.
        switch (requestCode) {
            case 1: {
                if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                    start();
                } else {
                    start();
                }
            }
            break;
        }
    }

    private void start() {
        // The ad container goes to the event manager. MainActivity opens only from eventFinish,
        // and finish removes the launcher so Back does not return to it.
        VTBEventMgr.getInstance().statEventSplash(this, layout_ad, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 判断权限
     */
    private void permissionsCheck() {
        // The stored agreement flag decides whether the consent dialog appears; once it is set,
        // later launches go straight to the presenter.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    /**
     * 隐私政策dialog
     */
    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // The flag is saved only on acceptance, so after a decline it stays unset and the
                // dialog appears again on the next launch.
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy view receives the company, the app name and the channel; the
                // agreement view below gets the same extras except channelType.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", BuildConfig.COMPANY);
                intent.putExtra("replayAppName", BuildConfig.APP_NAME);
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", BuildConfig.COMPANY);
                intent.putExtra("replayAppName", BuildConfig.APP_NAME);
                startActivity(intent);
            }
        });
        permissionsDialog.show();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void toMain() {
        // Here start runs only inside the init callback, after VTBCore.init has reported that it
        // is finished.
        VTBCore.init(LauncherActivity.this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
