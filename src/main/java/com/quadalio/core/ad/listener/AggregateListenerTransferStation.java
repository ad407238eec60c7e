/*
 * Receives callbacks from third-party ad components and forwards them to the developer's listener
 * and to the global listener from AggregateAD's config, turning each AdEntity into an AdInfo and
 * each ThirdAdError into an AdError. The aggregate ad's lock decides what gets through:
 * onThirdReceived locks the ad on the first success and drops later arrivals, and most other
 * events reach listeners only when equalLockAd() is true. Errors drive fallback: an unlocked ad
 * that is not on its last config moves on with next(). The video, interaction and reward listeners
 * are adListener itself, cast once in the constructor.
 */
package com.quadalio.core.ad.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.common.base.BaseThirdAdComponent;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdBaseListener;
import com.quadalio.common.listener.IThirdAdVideoListener;
import com.quadalio.common.listener.IThirdInterstitialAdListener;
import com.quadalio.common.listener.IThirdRewardListener;
import com.quadalio.common.proxy.IDataProxy;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.common.utils.UmengUtils;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.api.AggregateAD;
import com.quadalio.core.api.StrategyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聚合广告监听器中转站——将聚合广告底层的监听器转出到开发者实现的监听器中
 */
public class AggregateListenerTransferStation implements IThirdAdBaseListener, IThirdInterstitialAdListener, IThirdAdVideoListener, IThirdRewardListener {
    /**
     * Owning ad; its lock, isLast and next methods decide whether a callback is forwarded,
     * reported or moves on to the next config.
     */
    public BaseAggregateAd aggregateAd;
    public IAdListener adListener;
    public IVideoAdListener videoListener;
    public IInteractionAdListener interactiveListener;
    public IRewardListener rewardListener;
    /**
     * Handed to each BaseThirdAdComponent that arrives in onThirdReceived.
     */
    public IDataProxy dataProxy;

    public AggregateListenerTransferStation(@NonNull BaseAggregateAd aggregateAd, @NonNull IDataProxy dataProxy, @NonNull IAdListener adListener) {
        this.aggregateAd = aggregateAd;
        this.adListener = adListener;
        this.dataProxy = dataProxy;
        // Each cast field is set only when adListener implements that sub-interface; otherwise it
        // stays null, and the matching callbacks reach only the global listener.
        if (adListener instanceof IVideoAdListener) {
            this.videoListener = (IVideoAdListener) adListener;
        }
        if (adListener instanceof IInteractionAdListener) {
            this.interactiveListener = (IInteractionAdListener) adListener;
        }
        if (adListener instanceof IRewardListener) {
            this.rewardListener = (IRewardListener) adListener;
        }
    }

    /**
     * Copies only the code and message across.
     */
    private AdError createAdError(@NonNull ThirdAdError error) {
        return new AdError(error.getErrCode(), error.getErrMsg());
    }

    /**
     * adPosition becomes adSpaceId. A new AdInfo is built for each listener call, so the developer
     * listener and the global listener get separate objects.
     */
    private AdInfo createAdInfo(@NonNull AdEntity adEntity) {
        AdInfo adInfo = new AdInfo(adEntity.adSdk, adEntity.adSdkName, adEntity.adType, adEntity.adTypeName, adEntity.adPosition, adEntity.adPositionName, adEntity.appId, adEntity.adId, adEntity.getEcpm());
        return adInfo;
    }

    /**
     * 销毁该对象持有的所有监听器对象，防止内存泄露
     */
    public void destroy() {
        // Only the developer listeners are dropped; aggregateAd and dataProxy are kept, and later
        // callbacks still reach the global listener.
        adListener = null;
        videoListener = null;
        rewardListener = null;
        interactiveListener = null;
    }

    /**
     * 广告点击关闭，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdClickClose(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告点击关闭：" + adEntity.toString());
        // Close events are forwarded only for the locked ad, and to the developer only when
        // adListener implements IInteractionAdListener.
        if (aggregateAd.equalLockAd()) {
            if (interactiveListener != null) {
                interactiveListener.onClickClose(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onClickClose(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告点击进入，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdClickEnter(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告点击进入：" + adEntity.toString());
        if (aggregateAd.equalLockAd()) {
            // The owning ad is told about the click before any listener runs.
            aggregateAd.clickAd();
            if (interactiveListener != null) {
                interactiveListener.onClickEnter(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onClickEnter(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告错误，通知到开发者
     *
     * @param adEntity      广告实体类对象
     * @param thirdAdError 广告错误实体类对象
     */
    @Override
    public void onThirdError(AdEntity adEntity, ThirdAdError thirdAdError) {
        LogUtils.e("AggregateAD", "广告错误：" + adEntity.toString() + " - " + thirdAdError.toString());
        // There are three outcomes. The locked ad's error is reported. An unlocked ad on its last
        // config also reports. Any other unlocked ad calls next(). For example, with three configs
        // and none locked, the first two failures call next() and the third failure is reported.
        if (aggregateAd.equalLockAd()) {
            if (adListener != null) {
                adListener.onError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
            // This return skips the ad_error analytics event below, so errors on the locked ad are
            // not recorded there; the other two branches fall through to it.
            return;
        } else if (!aggregateAd.isLock() && aggregateAd.isLast()) {
            // 当广告未拉取到相应广告进行锁定，且该配置为最后一个配置时，统一回复错误；
            if (adListener != null) {
                adListener.onError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
        } else {
            aggregateAd.next();
        }

        // Records an ad_error event whose errSet reads like "errCode = E1, errMsg = timeout,
        // adEntity = ..."; a null code or message becomes empty text.
        Context context = aggregateAd.getContext();
        if (context != null) {
            try {
                Map<String, Object> eventValue = new HashMap<>();
                StringBuilder error = new StringBuilder();
                error.append("errCode").append(" = ").append(thirdAdError.getErrCode() == null ? "" : thirdAdError.getErrCode()).append(",").append(" ");
                error.append("errMsg").append(" = ").append(thirdAdError.getErrMsg() == null ? "" : thirdAdError.getErrMsg()).append(",").append(" ");
                error.append("adEntity").append(" = ").append(adEntity.toString());
                eventValue.put("errSet", error.toString());
                UmengUtils.onEventObject(context, "ad_error", eventValue);
            } catch (Exception e) {
                e.printStackTrace();
                AggregateAD.postCrash(e);
            }
        }
    }

    /**
     * 广告曝光，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdExposure(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告曝光：" + adEntity.toString());
        if (aggregateAd.equalLockAd()) {
            if (adListener != null) {
                adListener.onExposure(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onExposure(createAdInfo(adEntity));
            }
        }
        // Runs on every exposure, even when this ad is not the locked one.
        StrategyManager.decreaseFrequency(adEntity);
    }

    /**
     * 广告结束，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdFinish(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告结束：" + adEntity.toString());
        if (aggregateAd.equalLockAd()) {
            if (adListener != null) {
                adListener.onFinish(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onFinish(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告接收，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdReceived(AdEntity adEntity, IAdGoods... adGoods) {
        LogUtils.i("AggregateAD", "广告接收：" + adEntity.toString());
        // The first success wins. Once the ad is locked, later receipts from other configs are
        // dropped without notifying any listener, not even the global one.
        if (aggregateAd.isLock()) {
            return;
        }

        // The ad is locked before any listener is notified, so callbacks fired from inside those
        // listeners already see it as locked.
        aggregateAd.lock();

        // Each received component that extends BaseThirdAdComponent gets the data proxy before the
        // developer sees it.
        if (adGoods != null) {
            for (IAdGoods goods : adGoods) {
                if (goods instanceof BaseThirdAdComponent) {
                    ((BaseThirdAdComponent) goods).setDataProxy(dataProxy);
                }
            }
        }

        if (adListener != null) {
            List<IAdGoods> aggregateAdComponents = new ArrayList<>();
            // A null or empty varargs array gives an empty list and a null single component.
            if (adGoods != null && adGoods.length > 0) {
                aggregateAdComponents.addAll(Arrays.asList(adGoods));
            }
            IAdGoods aggregateAdComponent = null;
            if (!aggregateAdComponents.isEmpty()) {
                aggregateAdComponent = aggregateAdComponents.get(0);
            }
            AdInfo createAdInfo = createAdInfo(adEntity);
            // Only the first matching branch runs. Feeds listeners get the whole list.
            // Full-screen, interstitial and reward listeners get only the first component, and
            // banner and splash listeners get none. A listener that implements none of these types
            // gets no onReceived call.
            if (adListener instanceof IFeedsAdListener) {
                ((IFeedsAdListener) adListener).onReceived(createAdInfo, aggregateAdComponents);
            } else if (adListener instanceof IBannerAdListener) {
                ((IBannerAdListener) adListener).onReceived(createAdInfo);
            } else if (adListener instanceof ISplashAdListener) {
                ((ISplashAdListener) adListener).onReceived(createAdInfo);
            } else if (adListener instanceof IFullScreenVideoAdListener) {
                ((IFullScreenVideoAdListener) adListener).onReceived(createAdInfo, aggregateAdComponent);
            } else if (adListener instanceof IInterstitialAdListener) {
                ((IInterstitialAdListener) adListener).onReceived(createAdInfo, aggregateAdComponent);
            } else if (adListener instanceof IRewardVideoAdListener) {
                ((IRewardVideoAdListener) adListener).onReceived(createAdInfo, aggregateAdComponent);
            }
        }
        // Runs even when adListener is null or was cleared by destroy().
        if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
            AggregateAD.getConfig().getGlobalAdListener().onReceived(createAdInfo(adEntity));
        }
    }

    /**
     * 广告渲染出现错误，通知到开发者
     *
     * @param adEntity      广告实体类对象
     * @param thirdAdError 广告渲染错误实体类对象
     */
    @Override
    public void onThirdRenderError(AdEntity adEntity, ThirdAdError thirdAdError) {
        LogUtils.i("AggregateAD", "广告渲染错误：" + adEntity.toString() + " - " + thirdAdError.toString());
        // Forwarded only for the locked ad; unlike onThirdError, a render error never calls
        // next().
        if (aggregateAd.equalLockAd()) {
            if (adListener != null) {
                adListener.onRenderError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onRenderError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
        }
    }

    /**
     * 获得广告奖励，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdReward(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "获得广告奖励：" + adEntity.toString());
        // The developer is notified only when adListener implements IRewardListener; the global
        // listener is notified either way.
        if (aggregateAd.equalLockAd()) {
            if (rewardListener != null) {
                rewardListener.onReward(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onReward(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告视频缓存完成，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdVideoCached(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告视频缓存完成：" + adEntity.toString());
        // Reaches the developer only through videoListener, which is null unless adListener
        // implements IVideoAdListener.
        if (aggregateAd.equalLockAd()) {
            if (videoListener != null) {
                videoListener.onVideoCached(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onVideoCached(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告视频播放完成，通知到开发者
     *
     * @param adEntity 广告实体类对象
     */
    @Override
    public void onThirdVideoComplete(AdEntity adEntity) {
        LogUtils.i("AggregateAD", "广告视频播放完成：" + adEntity.toString());
        if (aggregateAd.equalLockAd()) {
            if (videoListener != null) {
                videoListener.onVideoComplete(createAdInfo(adEntity));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onVideoComplete(createAdInfo(adEntity));
            }
        }
    }

    /**
     * 广告视频播放错误，通知到开发者
     *
     * @param adEntity     广告实体类对象
     * @param thirdAdError 广告视频错误实体类对象
     */
    @Override
    public void onThirdVideoError(AdEntity adEntity, ThirdAdError thirdAdError) {
        LogUtils.i("AggregateAD", "广告视频播放错误：" + adEntity.toString() + " - " + aggregateAd.toString());
        // Forwarded only for the locked ad; a video error neither reports through
        // adListener.onError nor calls next().
        if (aggregateAd.equalLockAd()) {
            if (videoListener != null) {
                videoListener.onVideoError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
            if (AggregateAD.getConfig() != null && AggregateAD.getConfig().getGlobalAdListener() != null) {
                AggregateAD.getConfig().getGlobalAdListener().onVideoError(createAdInfo(adEntity), createAdError(thirdAdError));
            }
        }
    }
}
