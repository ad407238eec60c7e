// Stand-in for the GroMore mediation SDK (not served): "not interested" callbacks.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
