// Stand-in for the Funshion ad SDK (not served): splash callbacks.
package com.milavia.xm.ad.callback;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.fsadview.FSSplashAD;

import java.util.List;

public interface FSSplashAdCallBack {
    void onCreate(FSSplashAD ad);

    void onADLoadSuccess();

    void onADLoadedFail(int code, String msg);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onAdsTimeUpdate(int secondsLeft);

    void onADClose();

    void onZoomOut();

    void onCreateThirdAD(List<FSThirdAd> ads);
}
