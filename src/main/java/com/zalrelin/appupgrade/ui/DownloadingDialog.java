/*
 * Progress dialog whose text rows are filled after construction. Each setter hides its row through
 * DownloadMsgDialog.setText when given an empty value.
 */
package com.zalrelin.appupgrade.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zalrelin.appupgrade.R;

/**
 * Shows the new version and the progress of its download.
 */
public class DownloadingDialog extends Dialog {

    public DownloadingDialog(Context context) {
        super(context);
        // Requested before the layout is set, as Android requires; the content is set here so the
        // setters can find their views at any time afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_upgrade_dialog_downloading);
        // Outside touches don't close it, but back still does, because cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_title), title);
    }

    public void setMessage(String message) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_message), message);
    }

    public void setTime(String time) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_time), time);
    }

    public void setVersion(String version) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_version), version);
    }

    public void setSize(String size) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_size), size);
    }

    public void setDownloading(String downloading) {
        DownloadMsgDialog.setText(findViewById(R.id.app_upgrade_downloading), downloading);
    }
}
