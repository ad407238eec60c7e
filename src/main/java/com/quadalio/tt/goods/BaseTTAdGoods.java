/*
 * Generic base for these ad goods; it only reorders constructor arguments, passing the SDK ad
 * object first to BaseAdGoods.
 */
package com.quadalio.tt.goods;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;

abstract class BaseTTAdGoods<AD> extends BaseAdGoods<AD> {

    public BaseTTAdGoods(AdEntity entity, IThirdAdListener adListener, AD ttGoods) {
        super(ttGoods, entity, adListener);
    }

}
