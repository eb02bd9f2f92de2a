/*
 * Shows the privacy policy or the user agreement as a single TextView, built from a string
 * resource filled with the company and app names from the intent. It is given the id
 * android.R.id.text1 so it can be found without a layout.
 */
package com.prilania.commonlibrary.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.isoftbox.R;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type extra or one that is not a PRIVACY name makes valueOf throw, so every
        // caller must pass one of the enum names.
        boolean privacy = PRIVACY.valueOf(getIntent().getStringExtra("type")) == PRIVACY.privacy;
        String text = getString(privacy ? R.string.privacy_text : R.string.agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName"));
        String channel = getIntent().getStringExtra("channelType");
        // The channel suffix is added only when the extra is present, and MyActivity sends it for
        // the privacy page only.
        if (channel != null) text += getString(R.string.channel_text, channel);
        TextView view = new TextView(this);
        view.setId(android.R.id.text1);
        view.setText(text);
        setContentView(view);
    }
}
