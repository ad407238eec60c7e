// Stand-in for the GroMore mediation SDK (not served): splash events.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdSkip();

    void onAdDismiss();
}
