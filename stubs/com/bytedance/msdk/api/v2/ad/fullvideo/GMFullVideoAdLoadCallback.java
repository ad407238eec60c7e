// Stand-in for the GroMore mediation SDK (not served): full-screen video load callbacks.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdLoadCallback {
    void onFullVideoLoadFail(AdError error);

    void onFullVideoAdLoad();

    void onFullVideoCached();
}
