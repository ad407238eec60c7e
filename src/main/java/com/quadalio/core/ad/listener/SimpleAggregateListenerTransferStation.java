/*
 * Adapts third-party SDK callbacks, which are keyed by AdEntity, into the app-facing listener
 * interfaces. Each onThird* call builds a fresh AdInfo, plus an AdError from any ThirdAdError, and
 * forwards them to the matching role of the business listener. The constructor casts the single
 * given listener into its roles once, so a callback for a role the listener doesn't implement is
 * dropped. After destroy nulls every role, all callbacks become no-ops.
 */
package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdBaseListener;
import com.quadalio.common.listener.IThirdAdVideoListener;
import com.quadalio.common.listener.IThirdInterstitialAdListener;
import com.quadalio.common.listener.IThirdRewardListener;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc  : SimpleAggregateListener-转播站
 *     revise: 对接ThirdAd相关接口，获取回调，并且重新创建并转发给业务真正使用的监听器
 * </pre>
 */
public class SimpleAggregateListenerTransferStation implements IThirdAdBaseListener,
        IThirdInterstitialAdListener, IThirdAdVideoListener, IThirdRewardListener {

    /**
     * Each role field holds the same object as adListener, or null when that object doesn't
     * implement the interface; being public, they can be reassigned independently of the
     * constructor.
     */
    public IAdListener adListener;
    public IVideoAdListener videoListener;
    public IRewardListener rewardListener;
    public IInteractionAdListener interactiveListener;

    public SimpleAggregateListenerTransferStation(IAdListener listener) {
        this.adListener = listener;
        if (listener instanceof IVideoAdListener) {
            videoListener = (IVideoAdListener) listener;
        }
        if (listener instanceof IInteractionAdListener) {
            interactiveListener = (IInteractionAdListener) listener;
        }
        if (listener instanceof IRewardListener) {
            rewardListener = (IRewardListener) listener;
        }
    }

    /**
     * Copies only the code and message, and calls the error's getters directly, so it expects a
     * non-null error.
     */
    private AdError createAdError(ThirdAdError error) {
        return new AdError(error.getErrCode(), error.getErrMsg());
    }

    /**
     * A new AdInfo is built for each callback, so two events never share an instance; ecpm comes
     * from a getter, while the other eight values are read as fields.
     */
    private AdInfo createAdInfo(AdEntity adEntity) {
        return new AdInfo(adEntity.adSdk, adEntity.adSdkName, adEntity.adType, adEntity.adTypeName,
                adEntity.adPosition, adEntity.adPositionName, adEntity.appId, adEntity.adId, adEntity.getEcpm());
    }

    /**
     * Drops every reference to the business listener; callbacks that arrive later fall through the
     * null checks and do nothing.
     */
    public void destroy() {
        adListener = null;
        videoListener = null;
        rewardListener = null;
        interactiveListener = null;
    }

    @Override
    public void onThirdClickClose(AdEntity adEntity) {
        if (interactiveListener != null){
            interactiveListener.onClickClose(createAdInfo(adEntity));
        }
    }

    @Override
    public void onThirdClickEnter(AdEntity adEntity) {
        if (interactiveListener != null){
            interactiveListener.onClickEnter(createAdInfo(adEntity));
        }
    }

    @Override
    public void onThirdError(AdEntity adEntity, ThirdAdError error) {
        if (adListener != null){
            adListener.onError(createAdInfo(adEntity) , createAdError(error));
        }
    }

    @Override
    public void onThirdExposure(AdEntity adEntity) {
        if (adListener != null){
            adListener.onExposure(createAdInfo(adEntity));
        }
    }

    @Override
    public void onThirdFinish(AdEntity adEntity) {
        if (adListener != null){
            adListener.onFinish(createAdInfo(adEntity));
        }
    }

    /**
     * Normalizes the varargs: null or empty goods give an empty list and a null adGoods, otherwise
     * adGoods is the first item. For example, three goods reach a feeds listener as a list of
     * three, but an interstitial, full-screen or reward-video listener sees only goods[0].
     */
    @Override
    public void onThirdReceived(AdEntity adEntity, IAdGoods... goods) {
        if (adListener == null) {
            return;
        }
        List<IAdGoods> goodsList = new ArrayList<>();
        if (goods != null && goods.length > 0) {
            goodsList.addAll(Arrays.asList(goods));
        }
        IAdGoods adGoods = null;
        if (!goodsList.isEmpty()){
            adGoods = goodsList.get(0);
        }
        AdInfo adInfo = createAdInfo(adEntity);
        // The first matching type wins and only one onReceived fires, so order matters for a
        // listener that implements several of these interfaces. A listener that is only an
        // IAggregateGlobalAdListener matches none of them and gets no receive event.
        if (adListener instanceof IFeedsAdListener) {
            ((IFeedsAdListener) adListener).onReceived(adInfo, goodsList);
        } else if (adListener instanceof IBannerAdListener) {
            ((IBannerAdListener) adListener).onReceived(adInfo);
        } else if (adListener instanceof ISplashAdListener) {
            ((ISplashAdListener) adListener).onReceived(adInfo);
        } else if (adListener instanceof IFullScreenVideoAdListener) {
            ((IFullScreenVideoAdListener) adListener).onReceived(adInfo, adGoods);
        } else if (adListener instanceof IInterstitialAdListener) {
            ((IInterstitialAdListener) adListener).onReceived(adInfo, adGoods);
        } else if (adListener instanceof IRewardVideoAdListener) {
            ((IRewardVideoAdListener) adListener).onReceived(adInfo, adGoods);
        }
    }

    @Override
    public void onThirdRenderError(AdEntity adEntity, ThirdAdError error) {
        if (adListener != null){
            adListener.onRenderError(createAdInfo(adEntity), createAdError(error));
        }
    }

    /**
     * Reaches only listeners implementing IRewardListener, such as reward-video and
     * aggregate-global ones.
     */
    @Override
    public void onThirdReward(AdEntity adEntity) {
        if (rewardListener != null){
            rewardListener.onReward(createAdInfo(adEntity));
        }
    }

    /**
     * Video events reach full-screen, reward-video and aggregate-global listeners; banner, feeds,
     * splash and interstitial listeners don't implement IVideoAdListener, so for them these three
     * callbacks are dropped.
     */
    @Override
    public void onThirdVideoCached(AdEntity adEntity) {
        if (videoListener != null){
            videoListener.onVideoCached(createAdInfo(adEntity));
        }
    }

    @Override
    public void onThirdVideoComplete(AdEntity adEntity) {
        if (videoListener != null){
            videoListener.onVideoComplete(createAdInfo(adEntity));
        }
    }

    @Override
    public void onThirdVideoError(AdEntity adEntity, ThirdAdError error) {
        if (videoListener != null){
            videoListener.onVideoError(createAdInfo(adEntity), createAdError(error));
        }
    }
}
