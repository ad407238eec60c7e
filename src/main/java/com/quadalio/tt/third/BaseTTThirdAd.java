/*
 * Common parent for the TT ad adapters in this package. It adds nothing to BaseThirdAd and only
 * forwards the four constructor arguments.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;

public abstract class BaseTTThirdAd extends BaseThirdAd {

    public BaseTTThirdAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }
}
