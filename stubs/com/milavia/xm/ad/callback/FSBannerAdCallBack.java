// Stand-in for the Funshion ad SDK (not served): banner callbacks.
package com.milavia.xm.ad.callback;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.fsadview.FSBannerAD;

import java.util.List;

public interface FSBannerAdCallBack {
    void onADLoadSuccess(FSBannerAD ad);

    void onADLoadedFail(int code, String msg);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onCreateThirdAD(List<FSThirdAd> ads);
}
