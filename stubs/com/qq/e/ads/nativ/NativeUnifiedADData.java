// Stand-in for the GDT ad SDK (not served): a self-rendered ad, titled "Ad", whose images are the plain ad's
// colour; exposure once its container is attached, click on the views given to bindAdToView.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

import adstandin.PlainAd;

public class NativeUnifiedADData {
    private NativeADEventListener listener;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    /** Pattern 1: a picture with text. */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        for (View v : clickViews) v.setOnClickListener(view -> {
            if (listener != null) listener.onADClicked();
        });
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImage) {
        for (ImageView v : imageViews) v.setImageDrawable(new ColorDrawable(PlainAd.AD_COLOR));
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
    }
}
