/*
 * Loads self-rendered native feed ads. The constructor creates the SDK loader with this object as
 * its listener, and onLoad asks that loader for a number of ads. onADLoaded then wraps each
 * returned data item in a goods object through getAdGoods and posts all of them in one call.
 * Subclasses change only which goods class getAdGoods builds. Load errors are converted here
 * rather than through handleNoAD, since this class extends BaseThirdAd directly.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTSinceFeedsAdGoods;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 普通信息流
 */

public class GDTSinceFeeds extends BaseThirdAd implements NativeADUnifiedListener {

    private final NativeUnifiedAD ad;


    public GDTSinceFeeds(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
        // 创建广告管理器
        ad = new NativeUnifiedAD(activity, adEntity.adId, this);
    }


    /**
     * onADLoaded calls this once per loaded item, passing this loader's entity and listener.
     */
    public BaseAdGoods<NativeUnifiedADData> getAdGoods(AdEntity adEntity, IThirdAdListener adListener, NativeUnifiedADData material) {
        return new GDTSinceFeedsAdGoods(adEntity, adListener, material);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (list != null && !list.isEmpty()){
            List<BaseAdGoods<NativeUnifiedADData>> goodsList = new ArrayList<>();
            for (NativeUnifiedADData material: list){
                goodsList.add(getAdGoods(entity, adListener, material));
            }
            // toArray with a zero-length array gets an array sized to the list, so three items
            // give three goods. Null items are not filtered here.
            postReceived((IAdGoods[]) goodsList.toArray(new BaseAdGoods[0]));
        }else {
            postError(new ThirdAdError("4001", "广告列表为空"));
        }
    }

    @Override
    public void onLoad(Bundle keyParms) {
        // A bundle without load_count requests one ad.
        int loadCount = keyParms.getInt("load_count", 1);
        // 加载广告数据
        ad.loadData(loadCount);
    }

    @Override
    public void onNoAD(AdError adError) {
        if (adError != null){
            // The SDK's own error code is passed on as the code, with its message as the text.
            postError(new ThirdAdError(adError.getErrorCode() + "", adError.getErrorMsg()));
        }else {
            postError(new ThirdAdError("2004", "加载失败"));
        }
    }

    @Override
    public void onDestroy() {

    }


}
