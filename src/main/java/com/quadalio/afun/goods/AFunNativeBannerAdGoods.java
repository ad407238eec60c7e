/*
 * Native banner ad on a single FSFeedAD that uses the left-image, right-text layouts; the base
 * classes read its data, fill the inflated layout and bind it.
 */
package com.quadalio.afun.goods;

import com.quadalio.afun.R;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.fsadview.FSFeedAD;

public class AFunNativeBannerAdGoods extends BaseAFunNativeSingleAdGoods {

    public AFunNativeBannerAdGoods(FSFeedAD material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public int getBdLayoutId() {
        return R.layout.layout_bd_left_img_right_text;
    }

    @Override
    public int getKsLayoutId() {
        return R.layout.layout_ks_left_img_right_text;
    }
}
