/*
 * Builds the notice shown before a download. Builder collects texts, flags and listeners, and
 * create makes a fresh dialog, fills each text row through setText and sets up the cancel button
 * by the cancelable flag. setText is shared with DownloadingDialog and AwakenActivity, so an empty
 * value hides its row in all three.
 */
package com.zalrelin.appupgrade.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalrelin.appupgrade.R;

/**
 * Tells of a new version before its download. The download library binds the commit button; a
 * dialog that is not cancelable shows no cancel button.
 */
public class DownloadMsgDialog extends Dialog {

    /**
     * Private, so Builder.create is the only way to make one; the no-title feature has to be
     * requested before setContentView, or Android refuses it.
     */
    private DownloadMsgDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_upgrade_dialog_msg);
    }

    /**
     * Shows the text in the view, or hides the view when the text is empty.
     */
    static void setText(View view, String text) {
        // Null and empty both hide the view; a null version, for example, leaves the version row
        // out of the layout. The view must be a TextView, or the cast throws.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        ((TextView) view).setText(text);
    }

    /**
     * Every text defaults to null, so an unset one hides its row; each create call makes a new
     * dialog from the current values.
     */
    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private String title;
        private String message;
        private String time;
        private String version;
        private String size;
        private OnShowListener showListener;
        private OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }

        public Builder setShowListener(OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DownloadMsgDialog create() {
            DownloadMsgDialog dialog = new DownloadMsgDialog(context);
            dialog.setCancelable(cancelable);
            // Outside touches never close it, even when it is cancelable; only back and the cancel
            // button do.
            dialog.setCanceledOnTouchOutside(false);
            setText(dialog.findViewById(R.id.app_upgrade_title), title);
            setText(dialog.findViewById(R.id.app_upgrade_message), message);
            setText(dialog.findViewById(R.id.app_upgrade_time), time);
            setText(dialog.findViewById(R.id.app_upgrade_version), version);
            setText(dialog.findViewById(R.id.app_upgrade_size), size);
            View cancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // When not cancelable, the cancel button is removed from the layout, matching
            // setCancelable above, so neither back nor this button can close the dialog.
            cancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
            // cancel() also dismisses, so the dismiss listener set below runs too.
            cancel.setOnClickListener(v -> dialog.cancel());
            dialog.setOnShowListener(showListener);
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }
    }
}
