/*
 * Integer ad-type codes for this ad source. Most codes are tied, through @ThirdRegister, to the
 * class that implements that ad type, and AfunInitializer.getManifest hands this class out. A
 * plain code and its render-prefixed counterpart can point to the same class, for example SPLASH
 * and RENDER_SPLASH.
 */
package com.quadalio.afun;

import com.quadalio.afun.third.AFunBanner;
import com.quadalio.afun.third.AFunFeed;
import com.quadalio.afun.third.AFunInterstitial;
import com.quadalio.afun.third.AFunNative;
import com.quadalio.afun.third.AFunNativeBanner;
import com.quadalio.afun.third.AFunNativeLeftImgRightText;
import com.quadalio.afun.third.AFunNativeTopImgBottomText;
import com.quadalio.afun.third.AFunRewardVideo;
import com.quadalio.afun.third.AfunSplash;
import com.quadalio.common.annotation.ThirdRegister;

/**
 * 风行需要接入的广告类型
 */
public class AFunManifest {

    /**
     * BANNER and RENDER_BANNER both name AFunBanner. RENDER_BANNER_SINCE uses AFunNativeBanner
     * instead.
     */
    @ThirdRegister(AFunBanner.class)
    public static final int BANNER = 0x01;

    @ThirdRegister(AFunFeed.class)
    public static final int FEEDS = 0x02;

    @ThirdRegister(AfunSplash.class)
    public static final int SPLASH = 0x03;

    /**
     * INTERSTITIAL and RENDER_INTERSTITIAL share AFunInterstitial, although their codes differ
     * (0x04 and 0x6c).
     */
    @ThirdRegister(AFunInterstitial.class)
    public static final int INTERSTITIAL = 0x04;

    @ThirdRegister(AFunRewardVideo.class)
    public static final int REWARD_VIDEO = 0x05;


    public static final int FULL_SCREEN_VIDEO = 0x09;

    public static final int FULL_SCREEN_VIDEO_INTERSTITIAL= 0x0C;

    public static final int RENDER_FULL_VIDEO = 0x6a;

    public static final int RENDER_FULL_VIDEO_INTERSTITIAL = 0x6b;

    public static final int RENDER_INTERSTITIAL_FULL_SCREEN = 0x70;

    @ThirdRegister(AFunInterstitial.class)
    public static final int RENDER_INTERSTITIAL = 0x6c;

    @ThirdRegister(AFunRewardVideo.class)
    public static final int RENDER_REWARD_VIDEO = 0x69;

    @ThirdRegister(AfunSplash.class)
    public static final int RENDER_SPLASH = 0x68;

    @ThirdRegister(AFunFeed.class)
    public static final int RENDER_FEEDS_TEMPLATE = 0x66;

    /**
     * Unlike RENDER_FEEDS_TEMPLATE, which uses AFunFeed, this code maps to AFunNative.
     */
    @ThirdRegister(AFunNative.class)
    public static final int RENDER_FEEDS_SINCE = 0x67;

    @ThirdRegister(AFunBanner.class)
    public static final int RENDER_BANNER = 0x65;

    @ThirdRegister(AFunNativeBanner.class)
    public static final int RENDER_BANNER_SINCE = 0x6d;

    @ThirdRegister(AFunNativeLeftImgRightText.class)
    public static final int SINCE_FEEDS_LEFT_PIC_RIGHT_TXT = 0x6e;

    @ThirdRegister(AFunNativeTopImgBottomText.class)
    public static final int SINCE_FEEDS_TOP_PIC_BOTTOM_TXT = 0x6f;

}
