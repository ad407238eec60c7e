/*
 * Maps integer ad-type codes to GDT handler classes through @ThirdRegister, one annotated constant
 * per code. Plain codes and their RENDER_ counterparts share handler classes: for example, BANNER
 * and RENDER_BANNER both resolve to GDTTemplateBanner, and both full-screen render codes resolve
 * to the full-screen interstitial class.
 */
package com.quadalio.gdt;

import com.quadalio.common.annotation.ThirdRegister;
import com.quadalio.gdt.third.GDTSinceFeeds;
import com.quadalio.gdt.third.GDTSinceFeedsLeftPicRightTxt;
import com.quadalio.gdt.third.GDTSinceFeedsTopPicBottomTxt;
import com.quadalio.gdt.third.GDTTemplateBanner;
import com.quadalio.gdt.third.GDTTemplateFeeds;
import com.quadalio.gdt.third.GDTTemplateFullScreenScreenInterstitial;
import com.quadalio.gdt.third.GDTTemplateInterstitial;
import com.quadalio.gdt.third.GDTTemplateRewardVideo;
import com.quadalio.gdt.third.GDTTemplateSplash;

/**
 * Description : 广点通第三方广告类型配置类
 */
public class GDTManifest {

    @ThirdRegister(GDTTemplateBanner.class)
    public static final int BANNER = 0x01;
    @ThirdRegister(GDTTemplateFeeds.class)
    public static final int FEEDS = 0x02;
    @ThirdRegister(GDTTemplateSplash.class)
    public static final int SPLASH = 0x03;
    @ThirdRegister(GDTTemplateInterstitial.class)
    public static final int INTERSTITIAL = 0x04;
    @ThirdRegister(GDTTemplateRewardVideo.class)
    public static final int REWARD_VIDEO = 0x05;
    @ThirdRegister(GDTTemplateFullScreenScreenInterstitial.class)
    public static final int FULL_SCREEN_VIDEO_INTERSTITIAL = 0x0C;
    public static final int FULL_SCREEN_VIDEO = 0x09;

    /**
     * Each of these three codes picks a different feed handler class.
     */
    @ThirdRegister(GDTSinceFeeds.class)
    public static final int SINCE_FEEDS = 0x0B;
    @ThirdRegister(GDTSinceFeedsTopPicBottomTxt.class)
    public static final int SINCE_FEEDS_TOP_PIC_BOTTOM_TXT = 0x6E;
    @ThirdRegister(GDTSinceFeedsLeftPicRightTxt.class)
    public static final int SINCE_FEEDS_LEFT_PIC_RIGHT_TXT = 0x6F;

    /**
     * The codes from 0x65 upward repeat the handler assignments of the plain codes above.
     */
    @ThirdRegister(GDTTemplateBanner.class)
    public static final int RENDER_BANNER = 0x65;
    @ThirdRegister(GDTTemplateFeeds.class)
    public static final int RENDER_FEEDS_TEMPLATE = 0x66;
    @ThirdRegister(GDTSinceFeeds.class)
    public static final int RENDER_FEEDS_SINCE = 0x67;
    @ThirdRegister(GDTTemplateSplash.class)
    public static final int RENDER_SPLASH = 0x68;
    @ThirdRegister(GDTTemplateRewardVideo.class)
    public static final int RENDER_REWARD_VIDEO = 0x69;
    @ThirdRegister(GDTTemplateFullScreenScreenInterstitial.class)
    public static final int RENDER_FULL_VIDEO_INTERSTITIAL = 0x6B;
    @ThirdRegister(GDTTemplateFullScreenScreenInterstitial.class)
    public static final int RENDER_FULL_VIDEO = 0x6A;
    @ThirdRegister(GDTTemplateInterstitial.class)
    public static final int RENDER_INTERSTITIAL = 0x6C;
}
