// Stand-in for the GroMore mediation SDK (not served): loads native ads; style 1 asks for template ads, else self-rendered ones.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import adstandin.PlainAd;

public class GMUnifiedNativeAd extends GMBaseAd {
    private static final int STYLE_EXPRESS = 1;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onAdLoadedFail(AdError.noFill());
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(slot.adCount, 1); i++)
                ads.add(new GMNativeAd(activity, slot.adStyleType == STYLE_EXPRESS, slot.width, slot.height));
            callback.onAdLoaded(ads);
        });
    }
}
