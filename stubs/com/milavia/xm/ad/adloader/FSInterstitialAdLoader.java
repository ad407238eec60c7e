// Stand-in for the Funshion ad SDK (not served): loads interstitials.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.listener.FSInterstitialADListener;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class FSInterstitialAdLoader extends FSCustomADLoader<FSInterstitialADListener> {
    public FSInterstitialAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSInterstitialADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadSuccess(new FSInterstitialADView(activity, listener));
    }

    @Override
    protected void noFill(FSInterstitialADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
