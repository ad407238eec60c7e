// Stand-in for the Funshion ad SDK (not served): loads template feed ads (rendered by FSADView.render).
package com.milavia.xm.ad.adloader;

import android.app.Activity;

import com.milavia.xm.ad.adview.FSMultiADView;
import com.milavia.xm.ad.listener.FSMultiFeedADListener;
import com.milavia.xm.ad.loader.FSCustomADLoader;

import java.util.Collections;

public class FSMultiFeedAdLoader extends FSCustomADLoader<FSMultiFeedADListener> {
    public FSMultiFeedAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver(FSMultiFeedADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadSuccess(Collections.singletonList(new FSMultiADView(activity)));
    }

    @Override
    protected void noFill(FSMultiFeedADListener listener) {
        listener.onADLoadStart();
        listener.onADLoadedFail(NO_FILL, "no fill");
    }
}
