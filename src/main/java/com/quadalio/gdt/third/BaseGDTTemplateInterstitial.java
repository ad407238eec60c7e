/*
 * Shared base for the template interstitial loaders: it forwards construction to BaseGDTThirdAd
 * and gives an empty onDestroy, and the subclasses shown override only onLoad.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;

abstract class BaseGDTTemplateInterstitial extends BaseGDTThirdAd {

    public BaseGDTTemplateInterstitial(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }



    @Override
    public void onDestroy() {
    }


}
