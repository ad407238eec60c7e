/*
 * Builds a custom native ad view from the SDK's ad data and keeps the SDK view in step with the
 * host activity. render first lets the subclass's initThird fill fsAd. It then inflates and fills
 * a layout from that data, binds the layout to the material for clicks and closing, and registers
 * for activity lifecycle callbacks. The SDK then reports render success, which hands on the built
 * view, or failure and other events, which become base-class notifications. Resume and pause of
 * the tracked activity are passed to the material, and the callbacks are unregistered when that
 * activity is destroyed or onDestroy runs.
 */
package com.quadalio.afun.goods;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadalio.afun.R;
import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;
import com.milavia.xm.ad.FSADView;
import com.milavia.xm.ad.FSSRAdData;
import com.milavia.xm.ad.listener.FSADEventListener;
import com.funshion.video.entity.FSADClickParams;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAFunNativeAdGoods<T extends FSADView> extends BaseAdGoods<T> implements FSADEventListener, Application.ActivityLifecycleCallbacks {
    /**
     * Ad data filled by initThird; while it is null, render builds no view.
     */
    public FSSRAdData fsAd;

    /**
     * The activity whose resume and pause are passed on; render sets it only when that activity is
     * not destroyed, and onDestroy clears it.
     */
    private Activity mCurActivity;

    /**
     * Within this class only getKsLayoutId is read, to choose the inflated layout.
     */
    public abstract int getBdLayoutId();
    public abstract int getKsLayoutId();
    /**
     * Must set fsAd; render calls it before any view is built.
     */
    public abstract void initThird();

    public BaseAFunNativeAdGoods(T material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    private void setImageViewSize(View ivImg1) {
        // The entity size is applied in pixels only when both dimensions are positive; for example
        // picWidth 300 with picHeight 0 leaves the view at its layout size.
        if(entity.picWidth > 0 && entity.picHeight > 0) {
            ViewGroup.LayoutParams imgLayoutParams = ivImg1.getLayoutParams();
            imgLayoutParams.width = entity.picWidth;
            imgLayoutParams.height = entity.picHeight;
            ivImg1.setLayoutParams(imgLayoutParams);
        }
    }

    /**
     * The view built by render and handed on by onRenderSuccess; it stays null until a render
     * finds ad data.
     */
    private View adView = null;
    private View renderFSView(Context context, FSSRAdData fsAd) {
        int layoutId = getKsLayoutId();
        // With no parent, the inflated root is not attached anywhere; render later binds it to the
        // material.
        ViewGroup vgRoot = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        ImageView ivImg = vgRoot.findViewById(R.id.iv_img);
        ImageView ivIcon = vgRoot.findViewById(R.id.iv_icon);
        ViewGroup mvVideo = vgRoot.findViewById(R.id.mv_video);
        TextView tvTitle = vgRoot.findViewById(R.id.tv_title);
        TextView tvSubTitle = vgRoot.findViewById(R.id.tv_sub_title);
        ImageView ivImg1 = vgRoot.findViewById(R.id.iv_img1);
        ImageView ivImg2 = vgRoot.findViewById(R.id.iv_img2);
        ImageView ivImg3 = vgRoot.findViewById(R.id.iv_img3);

        // All image slots and the video container get the same entity size, so when a size is set
        // each of these ids must exist in the inflated layout.
        setImageViewSize(ivImg);
        setImageViewSize(ivImg1);
        setImageViewSize(ivImg2);
        setImageViewSize(ivImg3);
        setImageViewSize(mvVideo);

        String adTitle = fsAd.getTitle();
        String desc = fsAd.getDesc();

        // A null title or description is shown as empty text.
        tvTitle.setText(adTitle == null ? "" : adTitle);
        tvSubTitle.setText(desc == null ? "" : desc);

        Glide.with(context).load(fsAd.getDspIcon()).into(ivIcon);

        // Image ads load their material into iv_img, and video ads let the material attach its
        // player to mv_video; an ad that is neither fills neither slot.
        if (fsAd.isImage()) {
            Glide.with(context).load(fsAd.getMaterial()).into(ivImg);
        }
        else if (fsAd.isVideo()) {
            material.bindMediaView(mvVideo);
        }

        return vgRoot;
    }

    @Override
    public void onADClick(FSADClickParams fsadClickParams) {
        postClickEnter();
    }

    @Override
    public void onADClose() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onADError(int i, String s) {
        postErrorForRenderFailed("code=" + i + ", msg=" + s);
    }

    @Override
    public void onADShow() {
        postExposure();
    }

    @Override
    public void onADStatusChanged(boolean b, int i) {

    }

    @Override
    public void onRenderFail() {
        postErrorForRenderFailed();
    }

    @Override
    public void onRenderSuccess() {
        // A success callback can arrive when render never built a view, for example when fsAd was
        // null; that case is reported as a render failure.
        if (adView == null) {
            postErrorForRenderFailed();
            return;
        }
        renderSuccess(adView);
    }

    @Override
    public void render(Context context) {
        super.render(context);
        // initThird has to run before fsAd is read; with a null fsAd, adView keeps its earlier
        // value, which is null on the first render.
        initThird();
        if(fsAd != null) {
            adView = renderFSView(context, fsAd);
        }

        if(adView == null) {
            postErrorForAdNull("广告视图为空");
            return;
        }

        // the whole ad view is clickable; iv_close serves as the close button
        ImageView ivClose = adView.findViewById(R.id.iv_close);
        List<View> list = new ArrayList<>();
        list.add(adView);
        // The close view is passed apart from the click list; if the layout has no iv_close, null
        // is passed.
        material.bindAdToView(adView, list, null, null, ivClose);

        Activity activity = ActivityUtils.toActivity(context);

        // A destroyed activity is not tracked, but registration below needs only a non-null
        // activity, so in that case the resume and pause handlers ignore every event.
        if (!ActivityUtils.assertActivityDestroyed(activity)) {
            mCurActivity = activity;
        }

        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Application-level callbacks arrive for every activity, so the identity check limits
        // forwarding to the tracked activity.
        if (mCurActivity == activity && material != null) {
            material.onResume();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (mCurActivity == activity && material != null) {
            material.onPause();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Unregistering here stops later callbacks once the host activity is gone; mCurActivity
        // itself stays set until onDestroy.
        if (mCurActivity == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mCurActivity after unregistering makes a second onDestroy skip this block.
        if (mCurActivity != null)  {
            mCurActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            mCurActivity = null;
        }
    }

}
