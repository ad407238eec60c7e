// Stand-in for the Funshion ad SDK (not served): single feed ad callbacks.
package com.milavia.xm.ad.callback;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.fsadview.FSFeedAD;

import java.util.List;

public interface FSFeedAdCallBack {
    void onADLoadSuccess(FSFeedAD ad);

    void onADLoadedFail(int code, String msg);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onADClose();

    void onCreateThirdAD(List<FSThirdAd> ads);
}
