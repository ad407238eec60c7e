// Stand-in for the GroMore mediation SDK (not served): the "not interested" dialog; showing it picks its one reason, "close".
package com.bytedance.msdk.api.v2;

public class GMAdDislike {
    private GMDislikeCallback callback;

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing; picks "close" at once.
     */
    public void showDislikeDialog() {
        if (callback == null) return;
        callback.onShow();
        callback.onSelected(0, "close");
    }
}
