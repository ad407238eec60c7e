/*
 * Self-rendered native loader that shows a single ad in the container as a left-image, right-text
 * banner. Instead of posting the goods list, onReceiver keeps only the first goods, destroys the
 * one shown before, installs the new one into the container and posts a plain received event.
 * onDestroy releases the installed goods.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.goods.GroMoreNativeSinceLeftImgRightTextGoods;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.List;

public class GroMoreNativeSinceBannerAd extends BaseGroMoreNativeSinceAd {

    /**
     * The goods currently installed, kept so that the next delivery and onDestroy can destroy it.
     */
    private BaseAdGoods<GMNativeAd> ad;

    public GroMoreNativeSinceBannerAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public BaseAdGoods<GMNativeAd> createSinceGoods(GMNativeAd ad) {
        return new GroMoreNativeSinceLeftImgRightTextGoods(entity, adListener, ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void onReceiver(List<BaseAdGoods<GMNativeAd>> nativeAdList) {
        if (nativeAdList.isEmpty()) {
            postErrorForAdListEmpty();
            return;
        }
        if (ad != null) {
            // The destroy call is wrapped so that an exception from the old goods does not stop
            // the new one from being shown.
            try {
                ad.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the first goods is used, even when load_count asked for several ads.
        ad = nativeAdList.get(0);
        if (ad == null) {
            postErrorForAdNull();
            return;
        }
        if (container == null) {
            postErrorForContainerIsNull();
            return;
        }
        ad.installTo(container);
        postReceived();
    }
}
