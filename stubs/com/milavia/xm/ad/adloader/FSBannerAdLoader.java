// Stand-in for the Funshion ad SDK (not served): loads banners.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.callback.FSBannerAdCallBack;
import com.milavia.xm.ad.fsadview.FSBannerAD;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class FSBannerAdLoader extends FSCustomADLoader<FSBannerAdCallBack> {
    public FSBannerAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSBannerAdCallBack listener) {
        listener.onADLoadSuccess(new FSBannerAD(activity, listener));
    }

    @Override
    protected void noFill(FSBannerAdCallBack listener) {
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
