// Stand-in for the Funshion ad SDK (not served): loads a self-rendered feed ad.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.callback.FSFeedAdCallBack;
import com.milavia.xm.ad.fsadview.FSFeedAD;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class FSSRFeedAdLoader extends FSCustomADLoader<FSFeedAdCallBack> {
    public FSSRFeedAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSFeedAdCallBack listener) {
        listener.onADLoadSuccess(new FSFeedAD(activity, listener));
    }

    @Override
    protected void noFill(FSFeedAdCallBack listener) {
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
