/*
 * Native feed ad on an FSMultiADView whose layout depends on the entity's aspect ratio.
 */
package com.quadalio.afun.goods;

import com.quadalio.afun.R;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;

public class AFunNativeFeedAdGoods extends BaseAFunNativeMultiAdGoods {

    public AFunNativeFeedAdGoods(FSMultiADView material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public int getBdLayoutId() {
        // The vertical layout is chosen only when both ratio values are positive and the width is
        // smaller than the height; for example ratioW 9 and ratioH 16 picks the _v layout, while
        // 16:9, 1:1, a null entity or a zero value picks the default.
        if (entity != null && entity.ratioW > 0 && entity.ratioH > 0 && entity.ratioW < entity.ratioH) {
            return R.layout.layout_bd_feed_since_v;
        } else {
            return R.layout.layout_bd_feed_since;
        }
    }

    @Override
    public int getKsLayoutId() {
        // Uses the same ratio test as getBdLayoutId.
        if (entity != null && entity.ratioW > 0 && entity.ratioH > 0 && entity.ratioW < entity.ratioH) {
            return R.layout.layout_ks_feed_since_v;
        } else {
            return R.layout.layout_ks_feed_since;
        }
    }
}
