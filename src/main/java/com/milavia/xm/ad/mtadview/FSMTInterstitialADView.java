/*
 * Wraps an MBInterstitialHandler so the ad layer can drive it through FSInterstitialADInterface.
 * The constructor builds the handler at once from unitId and promotion and attaches one listener
 * for the object's whole life. load() stores the load callback and preloads, while show() marks
 * showCalled, stores the show callback and asks the handler to display. Each SDK event is reported
 * to fsThirdAd and then passed on to whichever callback is stored at that moment. setFSThirdAd
 * must run before any SDK event arrives, since most listener methods call fsThirdAd without a null
 * check.
 */
package com.milavia.xm.ad.mtadview;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.fsadview.FSInterstitialADInterface;
import com.milavia.xm.utils.FSLogcatUtils;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.HashMap;

public class FSMTInterstitialADView implements FSInterstitialADInterface {

    public static final String TAG = "FSMTInterstitialADView";
    /**
     * Set by show() before anything else, so it becomes true even when display then fails; nothing
     * in this class resets it.
     */
    public boolean showCalled = false;
    //上下文
    public Activity activity;
    //广告位id
    public String promotion;
    //联盟广告id
    public String unitId;
    /**
     * Null until load() runs; the listener reads it when load events arrive.
     */
    public FSInterstitialADView.LoadCallBack loadCallBack;
    /**
     * Null until show() runs; click, close and show events skip the caller notification while it
     * is null.
     */
    public FSInterstitialADView.ShowCallBack showCallBack;
    public FSThirdAd fsThirdAd;

    /**
     * Assigned in the constructor through initInterstitial, so it is already set before load() or
     * show() can be called.
     */
    public MBInterstitialHandler handler;


    public FSMTInterstitialADView(@NonNull Activity activity, String promotion, String unitId) {
        this.activity = activity;
        this.promotion = promotion;
        this.unitId = unitId;
        new StringBuilder().append("mPromotion=").append(this.promotion).append("    mUnitid=").append(this.unitId);
        initInterstitial();
    }

    public void setFSThirdAd(FSThirdAd fsThirdAd) {
        this.fsThirdAd = fsThirdAd;
    }

    @Override
    public boolean isShowCalled() {
        return this.showCalled;
    }

    @Override
    public String getFunADID() {
        // Returns an empty string, not null, when no FSThirdAd has been set.
        return fsThirdAd != null ? fsThirdAd.getFunADID() : "";
    }

    @Override
    public String getSkExtParam() {
        return fsThirdAd.getSkExt();
    }

    @Override
    public void load(FSInterstitialADView.LoadCallBack loadCallback) {
        this.loadCallBack = loadCallback;
        // The preload result arrives later through the listener: success calls
        // onInterstitialVideoAdLoad and failure calls onADError on the callback stored just above.
        handler.preload();
    }

    @Override
    public void show(FSInterstitialADView.ShowCallBack showCallback) {
        this.showCalled=true;
        this.showCallBack = showCallback;
        if (handler == null) {
            showCallback.onADLoadedFail(0, "请成功加载广告后再进行广告展示！");
            return;
        }
        // Display does not report its outcome here; onInterstitialShowSuccess or
        // onInterstitialShowFail in the listener does.
        handler.show();
    }

    @Override
    public void destroy() {

    }

    /**
     * The listener is registered once and reads the callback fields at event time, so callbacks
     * passed to later load() or show() calls take effect without registering again.
     */
    private void initInterstitial() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        properties.put(MBridgeConstans.PLACEMENT_ID, promotion);
        handler = new MBInterstitialHandler(activity, properties);
        handler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClick(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onInterstitialAdClick");
                fsThirdAd.onADClick();
                if (showCallBack != null) {
                    showCallBack.onADClick();
                }
            }

            @Override
            public void onInterstitialClosed(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onInterstitialClosed");
                fsThirdAd.onADEnd(null);
                if (showCallBack != null) {
                    showCallBack.onADClose();
                }
            }

            @Override
            public void onInterstitialLoadFail(MBridgeIds ids, String errorMsg) {
                FSLogcatUtils.e(TAG, "onInterstitialLoadFail errorMsg:" + errorMsg);
                // Both the caller notification and the fsThirdAd report happen only when a load
                // callback exists; without one, a failure is only logged.
                if (loadCallBack != null) {
                    loadCallBack.onADError(FSMTInterstitialADView.this, 0, errorMsg);
                    fsThirdAd.onADUnionRes(0, errorMsg);
                }
            }

            @Override
            public void onInterstitialLoadSuccess(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onInterstitialLoadSuccess");
                // The success is reported to fsThirdAd before the caller is told the ad is ready.
                fsThirdAd.onADUnionRes();
                loadCallBack.onInterstitialVideoAdLoad(FSMTInterstitialADView.this);
            }

            @Override
            public void onInterstitialShowFail(MBridgeIds ids, String errorMsg) {
                FSLogcatUtils.e(TAG, "onInterstitialShowFail errorMsg:" + errorMsg);
                if (showCallBack != null) {
                    showCallBack.onADLoadedFail(0, errorMsg);
                    fsThirdAd.onADUnionRes(0, errorMsg);
                }
            }

            @Override
            public void onInterstitialShowSuccess(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onInterstitialShowSuccess: " + ids.toString());
                // A single show-success event records both the start and the exposure.
                fsThirdAd.onADStart(null);
                fsThirdAd.onADExposuer(null);
                if (showCallBack != null) {
                    showCallBack.onADShow();
                }
            }
        });
    }
}
