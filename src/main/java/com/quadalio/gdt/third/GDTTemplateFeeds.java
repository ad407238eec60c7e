/*
 * Loads template feed ads and routes each ad view's later events back to its own goods object.
 * onLoad requests load_count views. onADLoaded wraps each non-null view in a GDTFeedsAdGoods and
 * stores that goods object as the view's tag. Every per-view callback reads the tag back and
 * forwards the event to that goods object, which lets this single listener serve many ad views.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTFeedsAdGoods;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 信息流
 */

public class GDTTemplateFeeds extends BaseGDTThirdAd implements NativeExpressAD.NativeExpressADListener {

    private final NativeExpressAD nativeExpressAD;

    public GDTTemplateFeeds(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener){
        super(activity, container, adEntity, adListener);
        // Width and height are left to the SDK's full-width and automatic-height modes instead of
        // fixed pixel sizes.
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adEntity.adId, this);
        // Video ads autoplay only on Wi-Fi and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
    }

    @Override
    public void onNoAD(AdError adError) {
        handleNoAD(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (list != null && !list.isEmpty()){
            int len = list.size();
            List<BaseAdGoods<NativeExpressADView>> goodsList = new ArrayList<>();
            for (int position = 0; position < len; position ++){
                NativeExpressADView material = list.get(position);
                // Null entries are skipped, so the posted array can be shorter than the list. If
                // every entry is null, an empty array is posted instead of the 5001 error.
                if (material == null) continue;
                // This goods constructor takes the listener before the entity, the reverse of the
                // other goods classes here.
                GDTFeedsAdGoods goods = new GDTFeedsAdGoods(adListener, entity, material);
                // The tag has to be set before the view renders or is shown, because every
                // callback below finds its goods object only through it.
                material.setTag(goods);
                goodsList.add(goods);
            }
            postReceived((IAdGoods[]) goodsList.toArray(new BaseAdGoods[0]));
        }else {
            postError(new ThirdAdError("5001", "广告列表为空"));
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // A view whose tag is not a GDTFeedsAdGoods, including an untagged one, is ignored. The
        // same check guards each callback below.
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onRenderFail(nativeExpressADView);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onRenderSuccess(nativeExpressADView);
        }
    }


    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onADExposure(nativeExpressADView);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onADClicked(nativeExpressADView);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onADClosed(nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView.getTag() instanceof GDTFeedsAdGoods) {
            ((GDTFeedsAdGoods) nativeExpressADView.getTag()).onADLeftApplication(nativeExpressADView);
        }
    }



    @Override
    public void onLoad(Bundle keyParms) {
        // A bundle without load_count requests one ad.
        int loadCount = keyParms.getInt("load_count", 1);
        nativeExpressAD.loadAD(loadCount);
    }

    @Override
    public void onDestroy() {

    }


}
