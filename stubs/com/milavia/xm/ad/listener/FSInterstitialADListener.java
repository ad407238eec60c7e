// Stand-in for the Funshion ad SDK (not served): interstitial callbacks.
package com.milavia.xm.ad.listener;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSInterstitialADView;

import java.util.List;

public interface FSInterstitialADListener {
    void onADLoadStart();

    void onADLoadSuccess(FSInterstitialADView ad);

    void onADLoadedFail(int code, String msg);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onADClose();

    void onCreateThirdAD(List<FSThirdAd> ads);
}
