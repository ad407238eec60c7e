/*
 * Dialog-like screen that offers to launch another installed package. onCreate fills the texts
 * from the extras, and the button starts that package's launch intent when one exists, then always
 * closes the screen.
 */
package com.zalrelin.appupgrade.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.zalrelin.appupgrade.R;

/**
 * Asks the user to open the other, installed package. Started with the extras "title",
 * "content", "button_text", "package_name" and "cancelable"; when not cancelable, back does not
 * close it.
 */
public class AwakenActivity extends Activity {
    private boolean cancelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_upgrade_activity_awaken);
        Intent intent = getIntent();
        // A missing extra means cancelable, so both back and an outside touch close the screen.
        cancelable = intent.getBooleanExtra("cancelable", true);
        setFinishOnTouchOutside(cancelable);
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_title), intent.getStringExtra("title"));
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_message), intent.getStringExtra("content"));
        String buttonText = intent.getStringExtra("button_text");
        Button open = findViewById(R.id.app_upgrade_open);
        // An empty or missing button_text falls back to the string resource.
        open.setText(TextUtils.isEmpty(buttonText) ? getString(R.string.app_upgrade_open) : buttonText);
        String packageName = intent.getStringExtra("package_name");
        open.setOnClickListener(v -> {
            // A null package name, or a package with no launchable activity, gives no intent, so
            // the click only closes the screen.
            Intent launch = packageName == null ? null : getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                startActivity(launch);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, not passed on, when the screen is not cancelable.
        if (cancelable) {
            super.onBackPressed();
        }
    }
}
