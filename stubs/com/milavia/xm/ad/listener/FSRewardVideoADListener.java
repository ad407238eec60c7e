// Stand-in for the Funshion ad SDK (not served): reward video callbacks.
package com.milavia.xm.ad.listener;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.fsadview.FSRewardVideoView;

import java.util.List;

public interface FSRewardVideoADListener {
    void onADLoadStart();

    void onADLoadSuccess(FSRewardVideoView ad);

    void onADLoadedFail(int code, String msg);

    void onADShow();

    void onADClick(FSADClickParams params);

    void onADVideoPlayComplete();

    void onADReward();

    void onADClose();

    void onCreateThirdAD(List list);
}
