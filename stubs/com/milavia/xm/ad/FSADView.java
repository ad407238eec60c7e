// Stand-in for the Funshion ad SDK (not served): a feed ad view. render puts the plain ad in it (its "×" closes); a self-rendered ad instead binds the
// app's own view, whose click views and close view report.
package com.milavia.xm.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.listener.FSADEventListener;

import java.util.List;

import adstandin.PlainAd;

public class FSADView extends FrameLayout {
    protected FSADEventListener listener;
    private boolean mute;

    public FSADView(Context context) {
        super(context);
    }

    public void setFSADEventListener(FSADEventListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    private void show() { if (listener != null) listener.onADShow(); }
    private void click() { if (listener != null) listener.onADClick(new FSADClickParams()); }
    private void close() { if (listener != null) listener.onADClose(); }

    public void render() {
        PlainAd.post(() -> {
            PlainAd.showIn(this, PlainAd.view(getContext(), this::show, this::click, this::close));
            if (listener != null) listener.onRenderSuccess();
        });
    }

    public void bindAdToView(View adView, List<View> clickViews, List<View> creativeViews, FrameLayout.LayoutParams logoParams, ImageView closeView) {
        for (View v : clickViews) v.setOnClickListener(x -> click());
        if (closeView != null) closeView.setOnClickListener(x -> close());
        adView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                adView.removeOnAttachStateChangeListener(this);
                show();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void bindMediaView(ViewGroup mediaView) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        removeAllViews();
    }
}
