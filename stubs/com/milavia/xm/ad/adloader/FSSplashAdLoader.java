// Stand-in for the Funshion ad SDK (not served): loads splashes.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.callback.FSSplashAdCallBack;
import com.milavia.xm.ad.fsadview.FSSplashAD;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class FSSplashAdLoader extends FSCustomADLoader<FSSplashAdCallBack> {
    public FSSplashAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSSplashAdCallBack listener) {
        listener.onADLoadSuccess();
        listener.onCreate(new FSSplashAD(activity, listener));
    }

    @Override
    protected void noFill(FSSplashAdCallBack listener) {
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
