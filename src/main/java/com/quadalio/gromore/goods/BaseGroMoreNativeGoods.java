/*
 * Base for GroMore native ads that acts as the ad's express listener and dislike callback, turning
 * SDK events into the goods' exposure, click, error and close reports. render attaches the dislike
 * callback and native listener to the material before handing off to the subclass's installNative,
 * so the listeners are in place when the view is built. The ECPM is written into the entity on
 * render success, while getPrice parses it from the material on each call.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

/**
 * @ClassName: BaseGroMoreNativeGoods
 * @Description: BaseGroMoreNativeGoods
 */
public abstract class BaseGroMoreNativeGoods extends BaseAdGoods<GMNativeAd> implements GMNativeExpressAdListener, GMDislikeCallback {


    public BaseGroMoreNativeGoods(AdEntity entity, IThirdAdListener listener, GMNativeAd material) {
        super(material, entity, listener);
    }


    @Override
    public void onShow() {
    }

    /**
     * 展示回调
     */
    @Override
    public void onAdShow() {
        postExposure();
    }

    /**
     * 点击回调
     */
    @Override
    public void onAdClick() {
        postClickEnter();
    }


    @Override
    public void onRenderFail(View adView, String msg, int code) {
        postError(new ThirdAdError("4002", "渲染失败"));
    }


    /**
     * @Description: 渲染成功，更新ecpm
     */
    @Override
    public void onRenderSuccess(float width, float height) {
        // Both null checks guard the update; if either is missing, the entity price is left as it
        // was.
        if (material != null && entity != null) {
            entity.setEcpm(CommonUtils.parseEcpm(material.getPreEcpm()));
        }
    }

    @Override
    public void onSelected(int position, String value) {
        // Choosing any dislike reason closes the ad, whatever its position or value.
        closeAd();
    }


    @Override
    public void render(Context context) {
        super.render(context);
        Activity activity = ActivityUtils.toActivity(context);
        if (!ActivityUtils.assertActivityDestroyed(activity)) {
            // The dislike callback is bound only for a live activity and only when the material
            // offers a dislike option. Otherwise onSelected is never wired, though the native
            // listener below is still set.
            if (material.hasDislike()) {
                material.setDislikeCallback(activity, this);
            }
        }
        material.setNativeAdListener(this);
        installNative(context);
    }

    /**
     * @Description: 由子类安装具体的原生广告视图
     */
    public abstract void installNative(Context context);

    @Override
    public void onRefuse() {
    }

    /**
     * Cancelling the dislike flow keeps the ad; only picking a reason closes it. onRefuse does
     * nothing either.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public double getPrice() {
        double price = 0;
        if (material != null) {
            price = CommonUtils.parseEcpm(material.getPreEcpm());
        }
        return price;
    }

    /**
     * Posts the close report, then the finish report, then clears the container; in this class
     * onSelected is the only caller.
     */
    public void closeAd() {
        postClickClose();
        postFinish();
        clearContainer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (material != null) {
            material.destroy();
        }

    }
}
