/*
 * Base for the SDK loaders in this package that adds one shared conversion of an SDK load error
 * into a ThirdAdError.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.qq.e.comm.util.AdError;

/**
 * @Describe 第三方广告基础类
 */

abstract class BaseGDTThirdAd extends BaseThirdAd {


    public BaseGDTThirdAd(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }





    /**
     * The reported code is always 4000, and the SDK's code and message are only folded into the
     * text. For example, code 123 with msg "x" gives "广告加载失败: code: 123, msg: x". A null error
     * leaves nothing after "code:" and "msg:".
     */
    public void handleNoAD(AdError adError) {
        String code = "";
        String msg = "";
        if (adError != null) {
            code = String.valueOf(adError.getErrorCode());
            msg = adError.getErrorMsg();
        }
        postError(new ThirdAdError("4000", "广告加载失败: code: " + code + ", msg: " + msg));
    }



}
