// Stand-in for the Funshion ad SDK (not served): multi feed ad callbacks.
package com.milavia.xm.ad.listener;

import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSMultiADView;

import java.util.List;

public interface FSMultiFeedADListener {
    void onADLoadStart();

    void onADLoadSuccess(List<FSMultiADView> ads);

    void onADLoadedFail(int code, String msg);

    void onCreateThirdAD(List<FSThirdAd> ads);
}
