/*
 * Base of every ad layer. It holds one group's config, an aggregate ad and a soft reference to the
 * caller's listener, and it links layers into a chain through last and next. startLoad runs the
 * onStartLoadBefore hook and then loads the group's ad. The ad's callbacks arrive through the post
 * methods, which stamp the group's display duration on the AdInfo and dispatch only when the
 * listener implements the matching interface. A failed load can pass control to the next layer
 * once, through errorTerminate.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IBannerAdListener;
import com.quadalio.core.ad.listener.IFeedsAdListener;
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;
import com.quadalio.core.ad.listener.IInteractionAdListener;
import com.quadalio.core.ad.listener.IInterstitialAdListener;
import com.quadalio.core.ad.listener.IRewardListener;
import com.quadalio.core.ad.listener.IRewardVideoAdListener;
import com.quadalio.core.ad.listener.ISplashAdListener;
import com.quadalio.core.ad.listener.IVideoAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

import java.lang.ref.SoftReference;
import java.util.List;

public abstract class BaseLayer {

    /**
     * Held as a soft reference, so the listener may be cleared; every post method checks get()
     * before calling it.
     */
    public SoftReference<IAdListener> adListener;

    public BaseLayer last;

    public BaseLayer next;

    public BaseAggregateAd aggregateAd;

    public GroupInfo groupInfo;

    public Activity activity;

    /**
     * Set on each startLoad and cleared by the first errorTerminate, so one load hands off to the
     * next layer at most once.
     */
    private boolean isFirstError = false;

    public final int spaceId;

    public BaseLayer(int spaceId, GroupInfo groupInfo) {
        this.spaceId = spaceId;
        this.groupInfo = groupInfo;
    }

    public abstract BaseAggregateAd CreateAggregateAd();

    /**
     * Clears only the forward link; last is left as it is.
     */
    public void destroy() {
        onDestroy();
        next = null;
        if (aggregateAd != null) {
            aggregateAd.destroy();
        }
    }

    /**
     * Returns early unless a load has started since the last hand-off. It also does nothing when
     * this layer's own ad is gone, e.g. after destroy.
     */
    public void errorTerminate() {
        if (!isFirstError) {
            return;
        }
        isFirstError = false;
        if (next != null && !isAggregateDestroy()) {
            next.startLoad();
        }
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public boolean isAggregateDestroy() {
        return aggregateAd == null || aggregateAd.isDestroy();
    }

    /**
     * Hook for subclasses, called from destroy before the link and the ad are released.
     */
    public void onDestroy() {

    }

    /**
     * Hook run just before each load so subclasses can configure the ad.
     */
    public void onStartLoadBefore() {

    }

    /**
     * Dropped unless the listener implements IInteractionAdListener.
     */
    public void postClickClose(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IInteractionAdListener) {
                ((IInteractionAdListener) adListener1).onClickClose(adInfo);
            }
        }
    }

    public void postClickEnter(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IInteractionAdListener) {
                ((IInteractionAdListener) adListener1).onClickEnter(adInfo);
            }
        }
    }

    /**
     * Errors and exposures reach a listener of any type.
     */
    public void postError(AdInfo adInfo, AdError error) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 != null) {
                adListener1.onError(adInfo, error);
            }
        }
    }

    public void postExposure(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 != null) {
                adListener1.onExposure(adInfo);
            }
        }
    }

    public void postFinish(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 != null) {
                adListener1.onFinish(adInfo);
            }
        }
    }

    /**
     * Only feeds listeners get the goods list; any other listener gets nothing.
     */
    public void postReceived(AdInfo adInfo, List<IAdGoods> adGoodsList) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IFeedsAdListener) {
                ((IFeedsAdListener) adListener1).onReceived(adInfo, adGoodsList);
            }
        }
    }

    /**
     * Checked in the order reward video, full-screen video, interstitial; a listener of several
     * kinds gets the first match.
     */
    public void postReceived(AdInfo adInfo, IAdGoods adGoods) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IRewardVideoAdListener) {
                ((IRewardVideoAdListener) adListener1).onReceived(adInfo, adGoods);
            } else if (adListener1 instanceof IFullScreenVideoAdListener) {
                ((IFullScreenVideoAdListener) adListener1).onReceived(adInfo, adGoods);
            } else if (adListener1 instanceof IInterstitialAdListener) {
                ((IInterstitialAdListener) adListener1).onReceived(adInfo, adGoods);
            }
        }
    }

    /**
     * For splash and banner listeners, which receive no goods.
     */
    public void postReceived(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof ISplashAdListener) {
                ((ISplashAdListener) adListener1).onReceived(adInfo);
            } else if (adListener1 instanceof IBannerAdListener) {
                ((IBannerAdListener) adListener1).onReceived(adInfo);
            }
        }
    }

    public void postRenderError(AdInfo adInfo, AdError error) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 != null) {
                adListener1.onRenderError(adInfo, error);
            }
        }
    }

    public void postReward(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IRewardListener) {
                ((IRewardListener) adListener1).onReward(adInfo);
            }
        }
    }

    /**
     * Video callbacks reach only IVideoAdListener implementations.
     */
    public void postVideoCached(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IVideoAdListener) {
                ((IVideoAdListener) adListener1).onVideoCached(adInfo);
            }
        }
    }

    public void postVideoComplete(AdInfo adInfo) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IVideoAdListener) {
                ((IVideoAdListener) adListener1).onVideoComplete(adInfo);
            }
        }
    }

    public void postVideoError(AdInfo adInfo, AdError error) {
        setShowDurationToAdInfo(adInfo);
        if (adListener != null) {
            IAdListener adListener1 = adListener.get();
            if (adListener1 instanceof IVideoAdListener) {
                ((IVideoAdListener) adListener1).onVideoError(adInfo, error);
            }
        }
    }

    /**
     * Wraps the listener in a new soft reference; a null listener makes every post a no-op.
     */
    public void setAdListener(IAdListener adListener) {
        this.adListener = new SoftReference<>(adListener);
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * A no-op without a live ad. The load uses the group id from groupInfo, which must be non-null
     * here.
     */
    public void startLoad() {
        if (aggregateAd != null && !aggregateAd.isDestroy()) {
            onStartLoadBefore();
            isFirstError = true;
            aggregateAd.load(groupInfo.groupId);
        }
    }

    /**
     * Every post method calls this first, so the listener sees the group's displayDuration on the
     * AdInfo.
     */
    private void setShowDurationToAdInfo(AdInfo adInfo) {
        if (adInfo != null && groupInfo != null) {
            adInfo.setShowDuration(groupInfo.displayDuration);
        }
    }
}
