// Stand-in for the Funshion ad SDK (not served): loads self-rendered feed ads, bound by FSADView.bindAdToView.
package com.milavia.xm.ad.adloader;

import android.app.Activity;

public class FSMultiSRFeedAdLoader extends FSMultiFeedAdLoader {
    public FSMultiSRFeedAdLoader(Activity activity) {
        super(activity);
    }
}
