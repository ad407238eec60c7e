/*
 * Common abstract parent for the ad classes in this package; it only passes the activity,
 * container, entity and listener up to BaseThirdAd.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;

public abstract class BaseAfunAd extends BaseThirdAd {
    public BaseAfunAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }
}
