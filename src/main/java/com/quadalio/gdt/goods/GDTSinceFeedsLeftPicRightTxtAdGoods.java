/*
 * Always inflates layout_gdt_feed_since_h_pic_l_txt and ignores the entity ratio the parent uses
 * to pick a layout; rendering, title colour and callbacks all come from GDTSinceFeedsAdGoods.
 */
package com.quadalio.gdt.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GDTSinceFeedsLeftPicRightTxtAdGoods extends GDTSinceFeedsAdGoods {

    public GDTSinceFeedsLeftPicRightTxtAdGoods(AdEntity entity, IThirdAdListener adLoad, NativeUnifiedADData view) {
        super(entity, adLoad, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_gdt_feed_since_h_pic_l_txt;
    }
}
