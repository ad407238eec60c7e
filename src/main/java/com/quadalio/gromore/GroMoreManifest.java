/*
 * Maps integer ad-type codes to the GroMore classes that serve them: each constant's value is the
 * code, and its ThirdRegister annotation names the class. Codes fall in two bands, 1 to 12 and 101
 * to 111. All 18 values are distinct, but classes repeat, so several codes reach one
 * implementation. For example, BANNER (1) and RENDER_BANNER (101) both resolve to GroMoreBannerAd.
 * Adding an ad type means adding a constant with an unused value and naming its class in the
 * annotation.
 */
package com.quadalio.gromore;

import com.quadalio.common.annotation.ThirdRegister;
import com.quadalio.gromore.third.GroMoreBannerAd;
import com.quadalio.gromore.third.GroMoreFullScreenVideo;
import com.quadalio.gromore.third.GroMoreInterstitial;
import com.quadalio.gromore.third.GroMoreInterstitialFullAd;
import com.quadalio.gromore.third.GroMoreNativeSinceAd;
import com.quadalio.gromore.third.GroMoreNativeSinceBannerAd;
import com.quadalio.gromore.third.GroMoreNativeSinceLeftImgRightTextAd;
import com.quadalio.gromore.third.GroMoreNativeSinceTopImgBottomTextAd;
import com.quadalio.gromore.third.GroMoreRewardVideoAd;
import com.quadalio.gromore.third.GroMoreSplash;

/**
 * @ClassName: GroMoreManifest
 * @Description: Manifest清单 所有广告方式对应的class都在这里注册
 */
public class GroMoreManifest {
    //全屏视频
    @ThirdRegister(GroMoreFullScreenVideo.class)
    public final static int FULL_SCREEN_VIDEO = 9;
    //横条
    @ThirdRegister(GroMoreBannerAd.class)
    public final static int BANNER = 1;
    // 信息流
    @ThirdRegister(GroMoreNativeSinceAd.class)
    public final static int FEEDS = 2;
    //开屏广告
    @ThirdRegister(GroMoreSplash.class)
    public final static int SPLASH = 3;
    //插屏广告
    @ThirdRegister(GroMoreInterstitial.class)
    public final static int INTERSTITIAL = 4;
    //激励视频
    @ThirdRegister(GroMoreRewardVideoAd.class)
    public final static int REWARD_VIDEO = 5;
    //全屏视频插屏
    @ThirdRegister(GroMoreInterstitialFullAd.class)
    public final static int FULL_SCREEN_VIDEO_INTERSTITIAL = 12;


    //横条
    @ThirdRegister(GroMoreBannerAd.class)
    public final static int RENDER_BANNER = 101;
    // 信息流
    @ThirdRegister(GroMoreNativeSinceAd.class)
    public final static int RENDER_FEEDS_TEMPLATE = 102;
    /**
     * This is the third code routed to GroMoreNativeSinceAd, after FEEDS (2) and
     * RENDER_FEEDS_TEMPLATE (102), so these three feed codes share one implementation class.
     */
    @ThirdRegister(GroMoreNativeSinceAd.class)
    public final static int RENDER_FEEDS_SINCE = 103;
    //开屏广告
    @ThirdRegister(GroMoreSplash.class)
    public final static int RENDER_SPLASH = 104;
    //激励视频
    @ThirdRegister(GroMoreRewardVideoAd.class)
    public final static int RENDER_REWARD_VIDEO = 105;
    //全屏视频
    @ThirdRegister(GroMoreFullScreenVideo.class)
    public final static int RENDER_FULL_VIDEO = 106;
    //全屏视频插屏
    @ThirdRegister(GroMoreInterstitialFullAd.class)
    public final static int RENDER_FULL_VIDEO_INTERSTITIAL = 107;
    //插屏广告
    @ThirdRegister(GroMoreInterstitial.class)
    public final static int RENDER_INTERSTITIAL = 108;
    //自渲染横条广告
    @ThirdRegister(GroMoreNativeSinceBannerAd.class)
    public final static int RENDER_BANNER_SINCE = 109;
    // 上图下文
    @ThirdRegister(GroMoreNativeSinceTopImgBottomTextAd.class)
    public final static int SINCE_FEEDS_TOP_PIC_BOTTOM_TXT = 110;
    // 左图右文
    @ThirdRegister(GroMoreNativeSinceLeftImgRightTextAd.class)
    public final static int SINCE_FEEDS_LEFT_PIC_RIGHT_TXT = 111;

}
