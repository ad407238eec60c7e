// Stand-in for the Funshion ad SDK (not served): loads reward videos.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.fsadview.FSRewardVideoView;
import com.milavia.xm.ad.listener.FSRewardVideoADListener;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class FSRewardVideoAdLoader extends FSCustomADLoader<FSRewardVideoADListener> {
    public FSRewardVideoAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSRewardVideoADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadSuccess(new FSRewardVideoView(activity, listener));
    }

    @Override
    protected void noFill(FSRewardVideoADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
