// Stand-in for the GroMore mediation SDK (not served): a native ad. As a template (express) ad, render makes the plain ad its view, whose "×" goes to the
// dislike callback; as a self-rendered ad it is titled "Ad" with no images, and registerView reports
// exposure and clicks of the app's own views.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.Collections;
import java.util.List;

import adstandin.PlainAd;

public class GMNativeAd {
    /** Large single image. */
    private static final int IMAGE_MODE_LARGE = 3;
    private final Activity activity;
    private final boolean express;
    private final float width, height;
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;

    GMNativeAd(Activity activity, boolean express, float width, float height) {
        this.activity = activity;
        this.express = express;
        this.width = width;
        this.height = height;
    }

    public boolean isExpressAd() { return express; }
    public String getTitle() { return "Ad"; }
    public String getDescription() { return ""; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public List<String> getImageList() { return Collections.emptyList(); }
    public int getAdImageMode() { return IMAGE_MODE_LARGE; }
    public String getPreEcpm() { return "0"; }
    public boolean hasDislike() { return true; }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    public void render() {
        PlainAd.post(() -> {
            if (expressView == null) expressView = PlainAd.view(activity, () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClick();
            }, () -> {
                GMAdDislike dislike = new GMAdDislike();
                dislike.setDislikeCallback(dislikeCallback);
                dislike.showDislikeDialog();
            });
            if (listener != null) listener.onRenderSuccess(width, height);
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup adView, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (List<View> views : new List[]{clickViews, creativeViews}) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClick();
            });
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                adView.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        if (expressView != null && expressView.getParent() instanceof ViewGroup) ((ViewGroup) expressView.getParent()).removeView(expressView);
    }
}
