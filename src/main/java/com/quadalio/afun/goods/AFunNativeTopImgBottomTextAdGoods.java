/*
 * Native ad on an FSMultiADView that fills the layouts named for a picture above text; only the
 * layout ids differ from the other multi-ad variants.
 */
package com.quadalio.afun.goods;

import com.quadalio.afun.R;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;

public class AFunNativeTopImgBottomTextAdGoods extends BaseAFunNativeMultiAdGoods {

    public AFunNativeTopImgBottomTextAdGoods(FSMultiADView material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public int getBdLayoutId() {
        return R.layout.layout_bd_feed_since_v_pic_d_txt;
    }

    @Override
    public int getKsLayoutId() {
        return R.layout.layout_ks_feed_since_v_pic_d_txt;
    }
}
