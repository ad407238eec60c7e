// Stand-in for AllenVersionChecker (not served): the callbacks a download mission takes.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface Listeners {
    interface ForceUpdateListener {
        void onShouldForceUpdate();
    }

    interface CommitClickListener {
        void onCommitClick();
    }

    interface CustomVersionDialogListener {
        Dialog getCustomVersionDialog(Context context, UIData versionBundle);
    }
}
