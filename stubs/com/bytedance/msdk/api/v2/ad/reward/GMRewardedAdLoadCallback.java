// Stand-in for the GroMore mediation SDK (not served): reward video load callbacks.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError error);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
