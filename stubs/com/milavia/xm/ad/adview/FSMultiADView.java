// Stand-in for the Funshion ad SDK (not served): one of several feed ads.
package com.milavia.xm.ad.adview;

import android.content.Context;

import com.milavia.xm.ad.FSADView;
import com.milavia.xm.ad.FSSRAdData;

public class FSMultiADView extends FSADView {
    public FSMultiADView(Context context) {
        super(context);
    }

    public FSSRAdData getFSAD() {
        return new FSSRAdData();
    }
}
