/*
 * Native ad base for FSMultiADView: initThird registers this object for the view's events and
 * copies its ad data into fsAd, which render then uses to build the layout.
 */
package com.quadalio.afun.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;

public abstract class BaseAFunNativeMultiAdGoods extends BaseAFunNativeAdGoods<FSMultiADView> {

    public BaseAFunNativeMultiAdGoods(FSMultiADView material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public void initThird() {
        material.setFSADEventListener(this);
        fsAd = material.getFSAD();
    }
}
