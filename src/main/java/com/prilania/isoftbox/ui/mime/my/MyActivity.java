/*
 * Settings screen that shows the version name and opens the privacy or agreement page. Both links
 * share one click handler, which builds the intent UserPrivacyOrAgreementActivity expects: the
 * PRIVACY name as type, plus the company and app names for the text template.
 */
package com.prilania.isoftbox.ui.mime.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity.PRIVACY;
import com.prilania.isoftbox.BuildConfig;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.common.App;

public class MyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView runs initView and then bindEvent, so both methods below
        // see the inflated views.
        setContentView(R.layout.activity_my);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than tv_privacy is treated as the agreement link.
        boolean privacy = v.getId() == R.id.tv_privacy;
        Intent intent = new Intent(this, UserPrivacyOrAgreementActivity.class)
                .putExtra("type", (privacy ? PRIVACY.privacy : PRIVACY.agreement).name())
                .putExtra("replayCompanyName", BuildConfig.COMPANY)
                .putExtra("replayAppName", BuildConfig.APP_NAME);
        // Only the privacy page gets the channel, so only its text ends with the flavor name,
        // which the settings test checks.
        if (privacy) intent.putExtra("channelType", App.viterbi_app_channel);
        startActivity(intent);
    }
}
