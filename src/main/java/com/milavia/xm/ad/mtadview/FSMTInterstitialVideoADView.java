/*
 * Wraps an MBInterstitialVideoHandler so the ad layer can drive a video interstitial through
 * FSInterstitialADInterface. The constructor only creates the handler from promotion and unitId.
 * load() stores the load callback, attaches a fresh listener and starts loading. show() plays the
 * ad only when the handler reports it is ready and otherwise reports a failure through the show
 * callback. Listener events go to fsThirdAd and to the stored callbacks. Several events are only
 * logged: the early load success, video completion, the end card and the reward close.
 */
package com.milavia.xm.ad.mtadview;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.fsadview.FSInterstitialADInterface;
import com.milavia.xm.utils.FSLogcatUtils;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class FSMTInterstitialVideoADView implements FSInterstitialADInterface {

    public static final String TAG = "FSMTInterstitialVideo";
    /**
     * Set by show() before any readiness check, so a rejected show still leaves it true; nothing
     * in this class resets it.
     */
    public boolean showCalled = false;

    //上下文
    public Activity activity;
    //广告位id
    public String promotion;
    //联盟广告id
    public String unitId;
    public FSInterstitialADView.LoadCallBack loadCallBack;
    public FSInterstitialADView.ShowCallBack showCallBack;
    public FSThirdAd fsThirdAd;

    /**
     * Created in the constructor, but it has no listener until load() is called.
     */
    public MBInterstitialVideoHandler videoHandler;

    @SuppressLint("LongLogTag")
    public FSMTInterstitialVideoADView(@NonNull Activity activity, String promotion, String unitId) {
        this.activity = activity;
        this.promotion = promotion;
        this.unitId = unitId;
        new StringBuilder().append("mPromotion=").append(this.promotion).append("    mUnitid=").append(this.unitId);
        initVideoHandler();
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
        // A new listener replaces the old one on every load; it reads the callback fields when
        // events fire, not when it is created.
        setVideoListener();
        // The result comes back through onVideoLoadSuccess or onVideoLoadFail on the listener set
        // just above.
        videoHandler.load();
    }

    @Override
    public void show(FSInterstitialADView.ShowCallBack showCallback) {
        this.showCalled=true;
        this.showCallBack = showCallback;
        // There are three outcomes. If the handler exists and is ready, the ad plays. If it exists
        // but is not ready, the stored callback gets code 0. If there is no handler, the callback
        // argument gets the same code and message.
        if (null != videoHandler) {
            if (videoHandler.isReady()) {
                videoHandler.show();
            } else {
                showCallBack.onADLoadedFail(0, "请成功加载广告后再进行广告展示！");
            }
        } else {
            showCallback.onADLoadedFail(0, "请成功加载广告后再进行广告展示！");
        }
    }

    @Override
    public void destroy() {

    }

    private void initVideoHandler() {
        // Promotion is passed before unitId, the reverse of the order in which the constructor
        // receives them.
        videoHandler = new MBInterstitialVideoHandler(activity, promotion,unitId);
    }

    private void setVideoListener() {
        videoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                // Only logs; the caller learns the load succeeded only when onVideoLoadSuccess
                // fires.
                FSLogcatUtils.e(TAG, "onLoadSuccess");
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onVideoLoadSuccess");
                fsThirdAd.onADUnionRes();
                loadCallBack.onInterstitialVideoAdLoad(FSMTInterstitialVideoADView.this);
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                FSLogcatUtils.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                // Unlike the plain interstitial, fsThirdAd is told here before the caller; with no
                // load callback, the failure is only logged.
                if (loadCallBack != null) {
                    fsThirdAd.onADUnionRes(0, errorMsg);
                    loadCallBack.onADError(FSMTInterstitialVideoADView.this, 0, errorMsg);
                }
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onAdShow");
                // A single onAdShow event records both the start and the exposure.
                fsThirdAd.onADStart(null);
                fsThirdAd.onADExposuer(null);
                if (showCallBack != null) {
                    showCallBack.onADShow();
                }
            }

            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                FSLogcatUtils.e(TAG, "onShowFail=" + errorMsg);
                // The fsThirdAd failure report is also skipped when no show callback is stored.
                if (showCallBack != null) {
                    fsThirdAd.onADUnionRes(0, errorMsg);
                    showCallBack.onADLoadedFail(0, errorMsg);
                }
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                FSLogcatUtils.e(TAG, "onAdClose");
                fsThirdAd.onADEnd(null);
                if (showCallBack != null) {
                    showCallBack.onADClose();
                }
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onVideoAdClicked");
                fsThirdAd.onADClick();
                if (showCallBack != null) {
                    showCallBack.onADClick();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onVideoComplete");
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                FSLogcatUtils.e(TAG, "onEndcardShow");
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo rewardInfo) {
                FSLogcatUtils.e(TAG, "onAdCloseWithIVReward");
            }
        });
    }

}
