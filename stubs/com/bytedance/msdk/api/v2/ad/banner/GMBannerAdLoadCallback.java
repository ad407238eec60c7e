// Stand-in for the GroMore mediation SDK (not served): banner load callbacks.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError error);

    void onAdLoaded();
}
