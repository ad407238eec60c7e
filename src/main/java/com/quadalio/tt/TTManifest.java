/*
 * Lists the integer ad-type codes for this SDK and pairs most of them with a handling class
 * through @ThirdRegister; TTInitializer.getManifest returns this class.
 */
package com.quadalio.tt;

import com.quadalio.common.annotation.ThirdRegister;
import com.quadalio.tt.third.TTTemplateBanner;
import com.quadalio.tt.third.TTTemplateFeeds;
import com.quadalio.tt.third.TTTemplateFullScreenVideo;
import com.quadalio.tt.third.TTTemplateInterstitial;
import com.quadalio.tt.third.TTTemplateRewardVideo;
import com.quadalio.tt.third.TTTemplateSplash;

/**
 * 穿山甲
 *
 */
public class TTManifest {

    /**
     * The annotated plain codes (1 to 9) and render codes (101 to 108) register the same template
     * classes; for example, BANNER and RENDER_BANNER both name TTTemplateBanner.
     */
    @ThirdRegister(TTTemplateBanner.class)
    public static final int BANNER = 1;
    @ThirdRegister(TTTemplateFeeds.class)
    public static final int FEEDS = 2;
    @ThirdRegister(TTTemplateSplash.class)
    public static final int SPLASH = 3;
    @ThirdRegister(TTTemplateInterstitial.class)
    public static final int INTERSTITIAL = 4;
    @ThirdRegister(TTTemplateRewardVideo.class)
    public static final int REWARD_VIDEO = 5;
    @ThirdRegister(TTTemplateFullScreenVideo.class)
    public static final int FULL_SCREEN_VIDEO = 9;
    public static final int FULL_SCREEN_VIDEO_INTERSTITIAL = 12;

    @ThirdRegister(TTTemplateBanner.class)
    public static final int RENDER_BANNER = 101;
    @ThirdRegister(TTTemplateFeeds.class)
    public static final int RENDER_FEEDS_TEMPLATE = 102;
    public static final int RENDER_FEEDS_SINCE = 103;
    @ThirdRegister(TTTemplateSplash.class)
    public static final int RENDER_SPLASH = 104;
    @ThirdRegister(TTTemplateRewardVideo.class)
    public static final int RENDER_REWARD_VIDEO = 105;
    @ThirdRegister(TTTemplateFullScreenVideo.class)
    public static final int RENDER_FULL_VIDEO = 106;
    public static final int RENDER_FULL_VIDEO_INTERSTITIAL = 107;
    @ThirdRegister(TTTemplateInterstitial.class)
    public static final int RENDER_INTERSTITIAL = 108;
}
