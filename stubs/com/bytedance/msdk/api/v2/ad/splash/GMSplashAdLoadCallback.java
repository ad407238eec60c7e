// Stand-in for the GroMore mediation SDK (not served): splash load callbacks.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError error);

    void onSplashAdLoadSuccess();

    void onAdLoadTimeout();
}
