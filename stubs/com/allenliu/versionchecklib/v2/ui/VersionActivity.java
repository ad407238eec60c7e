// Stand-in for AllenVersionChecker (not served): hosts the mission's dialogs. A custom version dialog commits
// through its view named versionchecklib_version_dialog_commit and cancels through ..._cancel.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

import java.io.File;

public class VersionActivity extends Activity {
    private DownloadBuilder builder;
    private Dialog downloadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = DownloadBuilder.current;
        if (builder == null) {
            finish();
        } else if (builder.silentDownload) {
            startDownload();
        } else {
            showVersionDialog();
        }
    }

    private View find(Dialog dialog, String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void showVersionDialog() {
        Dialog dialog;
        if (builder.customVersionDialogListener != null) {
            dialog = builder.customVersionDialogListener.getCustomVersionDialog(this, builder.uiData);
        } else {
            dialog = new AlertDialog.Builder(this).setTitle(builder.uiData.getTitle()).setMessage(builder.uiData.getContent())
                    .setPositiveButton("Download", (d, w) -> commit()).setNegativeButton("Cancel", (d, w) -> cancel()).create();
        }
        dialog.setOnCancelListener(d -> cancel());
        dialog.show();
        View commit = find(dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) commit.setOnClickListener(v -> {
            dialog.dismiss();
            commit();
        });
        View cancel = find(dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) cancel.setOnClickListener(v -> {
            dialog.dismiss();
            cancel();
        });
    }

    private void cancel() {
        if (builder.forceUpdateListener != null) builder.forceUpdateListener.onShouldForceUpdate();
        finish();
    }

    private void commit() {
        if (builder.readyDownloadCommitClickListener != null) builder.readyDownloadCommitClickListener.onCommitClick();
        startDownload();
    }

    private void startDownload() {
        if (builder.showDownloadingDialog && builder.customDownloadingDialogListener != null) {
            downloadingDialog = builder.customDownloadingDialogListener.getCustomDownloadingDialog(this, 0, builder.uiData);
            downloadingDialog.show();
        }
        builder.download(this, new DownloadBuilder.Progress() {
            @Override
            public void onProgress(int progress) {
                if (builder.apkDownloadListener != null) builder.apkDownloadListener.onDownloading(progress);
                if (downloadingDialog != null) builder.customDownloadingDialogListener.updateUI(downloadingDialog, progress, builder.uiData);
            }

            @Override
            public void onDone(File file) {
                if (file != null) onProgress(100);
                if (downloadingDialog != null) downloadingDialog.dismiss();
                if (builder.apkDownloadListener != null) {
                    if (file != null) builder.apkDownloadListener.onDownloadSuccess(file);
                    else builder.apkDownloadListener.onDownloadFail();
                }
                if (file == null && builder.showDownloadFailDialog) {
                    new AlertDialog.Builder(VersionActivity.this).setMessage("Download failed")
                            .setPositiveButton("Retry", (d, w) -> startDownload()).setNegativeButton("Cancel", (d, w) -> finish())
                            .setOnCancelListener(d -> finish()).show();
                } else {
                    finish();
                }
            }
        });
    }
}
