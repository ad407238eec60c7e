/*
 * Reuses the full-screen video flow unchanged for the newer interstitial format; only the
 * constructor is declared, forwarding all four arguments.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;

/**
 * 新插屏
 */
public class TTTemplateNewInterstitial extends TTTemplateFullScreenVideo {

    public TTTemplateNewInterstitial(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }
}
