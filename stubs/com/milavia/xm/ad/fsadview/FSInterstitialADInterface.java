// Stand-in for the Funshion ad SDK (not served): an interstitial, the SDK's own or a mediated one.
package com.milavia.xm.ad.fsadview;

import com.milavia.xm.ad.adview.FSInterstitialADView;

public interface FSInterstitialADInterface {
    String getFunADID();

    String getSkExtParam();

    boolean isShowCalled();

    void load(FSInterstitialADView.LoadCallBack loadCallback);

    void show(FSInterstitialADView.ShowCallBack showCallback);

    void destroy();
}
