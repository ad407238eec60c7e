/*
 * Shares all rendering, binding and click handling with GroMoreNativeSinceGoods and differs only
 * in the layout resource. getLayoutId returns a fixed layout, whatever ratioW and ratioH the
 * entity carries.
 */
package com.quadalio.gromore.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.R;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public class GroMoreNativeSinceTopImgBottomTextGoods extends GroMoreNativeSinceGoods {

    public GroMoreNativeSinceTopImgBottomTextGoods(AdEntity entity, IThirdAdListener listener, GMNativeAd material) {
        super(entity, listener, material);
    }

    /**
     * 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_gromore_feed_since_v_pic_d_txt;
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        super.onRenderSuccess(width, height);
    }
}
