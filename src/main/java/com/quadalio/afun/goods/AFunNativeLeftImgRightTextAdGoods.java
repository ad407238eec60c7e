/*
 * Native ad on an FSMultiADView that uses the left-image, right-text layouts, the same resources
 * as the banner variant; the multi-ad base sets the listener and reads the ad data.
 */
package com.quadalio.afun.goods;

import com.quadalio.afun.R;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;

public class AFunNativeLeftImgRightTextAdGoods extends BaseAFunNativeMultiAdGoods {

    public AFunNativeLeftImgRightTextAdGoods(FSMultiADView material, AdEntity entity, IThirdAdListener adListener) {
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
