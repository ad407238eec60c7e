// Stand-in for the Funshion ad SDK (not served): a banner holding the plain ad.
package com.milavia.xm.ad.fsadview;

import android.content.Context;
import android.widget.FrameLayout;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.callback.FSBannerAdCallBack;

import adstandin.PlainAd;

public class FSBannerAD extends FrameLayout {
    public FSBannerAD(Context context, FSBannerAdCallBack callBack) {
        super(context);
        PlainAd.showIn(this, PlainAd.view(context, callBack::onADShow, () -> callBack.onADClick(new FSADClickParams()), null));
    }
}
