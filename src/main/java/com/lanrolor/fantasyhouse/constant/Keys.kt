/*
 * String keys for analytics events and their attributes. Most of them are ad request, error and
 * exposure events, grouped by ad placement under the Chinese headings. The rest are startup-timing
 * events and a few general keys such as grid_mode, night_mode and id. The values are plain
 * strings, so renaming one stops it matching anything already recorded under the old string.
 */
package com.lanrolor.fantasyhouse.constant

object Keys {

    // 书架 | 阅读 顶部广告
    const val EVENT_REQUEST_BOOKSHELF_FEEDS = "event_request_bookshelf_feeds"
    const val EVENT_REQUEST_READER_FEEDS = "event_request_reader_feeds"
    const val EVENT_REQUEST_READER_REWARD_VIDEO = "event_request_reader_reward_video"
    const val EVENT_REQUEST_SEARCH_BANNER = "event_request_search_banner"
    const val AD_FEEDS_ERROR_REQUEST = "ad_feeds_error_request"

    // 阅读底部简洁Banner
    const val EVENT_CHECK_READER_BOTTOM_BANNER_INIT = "event_check_reader_bottom_banner_init"
    const val EVENT_CHECK_READER_BOTTOM_BANNER_LOAD = "event_check_reader_bottom_banner_load"
    const val EVENT_CHECK_READER_BOTTOM_BANNER_RECEIVED = "event_check_reader_bottom_banner_received"
    const val EVENT_CHECK_READER_BOTTOM_BANNER_EXPOSURE = "event_check_reader_bottom_banner_exposure"
    const val EVENT_CHECK_READER_BOTTOM_BANNER_ERROR = "event_check_reader_bottom_banner_error"
    const val AD_BANNER_ERROR_REQUEST = "ad_banner_error_request"

    // 闪屏广告
    const val EVENT_REQUEST_LOADING_SPLASH = "event_request_loading_splash"
    const val AD_SHINE_ERROR_REQUEST = "ad_shine_error_request"
    const val EVENT_REQUEST_WAKE_UP_SPLASH = "event_request_wake_up_splash"

    // 插屏视频
    const val EVENT_REQUEST_READER_BANNER = "event_request_reader_banner"
    const val AD_INSERT_ERROR_REQUEST = "ad_insert_error_request"

    // 激励视频
    const val AD_REWARD_VIDEO_ERROR_REQUEST = "ad_reward_video_error_request"

    // 全屏视频
    const val AD_FULL_VIDEO_ERROR_REQUEST = "ad_full_video_error_request"

    /**
     * The value uses an ft_ prefix, unlike the event_ values around it, so the constant name does
     * not predict the string.
     */
    const val EVENT_REPORT_ERROR = "ft_report_error"
    const val ATTR_ERROR_MSG = "attr_error_msg"

    const val EVENT_AD_EXPOSURE = "event_ad_exposure"
    /**
     * The value has no event_ prefix even though the constant name has one.
     */
    const val EVENT_ISOLATED_USER = "isolated_user"

    const val EVENT_READER_ENTER = "reader_enter" // 进入阅读器

    // 广告
    const val EVENT_AD_ERROR = "event_ad_error" // 广告错误
    const val EVENT_AD_RECEIVED = "event_ad_received" // onADReceived

    /**
     * These are attribute keys, not event names. Their attr_ prefix sets them apart from the
     * event_ keys.
     */
    const val ATTR_AD_SPACE_NAME = "attr_ad_space_name"
    const val ATTR_AD_SDK = "attr_ad_sdk"

    const val GRID_MODE = "grid_mode" // 排列方式
    const val NIGHT_MODE = "night_mode" // 夜间模式
    /**
     * The value is just the plain string id, so any other use of that string reads the same key.
     */
    const val KEY_ID = "id"

    // 启动时间
    const val EVENT_APP_ON_CREATE = "event_app_on_create"
    const val EVENT_MAIN_ON_CREATE = "event_main_on_create"
    const val EVENT_WELCOME_ON_CREATE = "event_welcome_on_create"
    const val EVENT_WELCOME_ON_PAUSE = "event_welcome_on_pause"
    const val EVENT_WELCOME_ON_RESUME = "event_welcome_on_resume"

}
