/*
 * Native ad base for FSFeedAD: initThird only copies the feed ad's data into fsAd and, unlike the
 * multi-view base, registers no event listener.
 */
package com.quadalio.afun.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.fsadview.FSFeedAD;

public abstract class BaseAFunNativeSingleAdGoods extends BaseAFunNativeAdGoods<FSFeedAD> {

    public BaseAFunNativeSingleAdGoods(FSFeedAD material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public void initThird() {
        fsAd = material.getFSAd();
    }
}
