/*
 * Reports ad load failures to UMeng analytics, with one method per ad format. Each method builds a
 * LinkedHashMap of error text and position and sends it through UMengAgentUtils.dot with the
 * App.INSTANCE context, under an event name fixed for that format. The methods share no state and
 * can be called in any order or repeatedly.
 */
package com.lanrolor.fantasyhouse.ad.event

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.UMengAgentUtils

/**
 * 友盟打点事件
 *
 */
object UMengEventHelper {

    /**
     * Attribute keys that are shared by every failure event, so reports of all formats can be
     * grouped by the same fields.
     */
    const val ATTR_ERROR_MSG = "error_msg"
    const val ATTR_POS = "pos"


    fun onBannerLoadFailed(pos: String, reason: String) {
        val param = LinkedHashMap<String, String>()

        // With pos "reader" and reason "timeout" the message becomes "reader，timeout", joined by a
        // full-width comma, so the position appears both here and under ATTR_POS.
        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        UMengAgentUtils.dot(App.INSTANCE, "ad_banner_error_request", param)
    }



    fun onFeedsLoadFailed(pos: String, reason: String) {
        val param = LinkedHashMap<String, String>()

        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        UMengAgentUtils.dot(App.INSTANCE, "ad_feeds_error_request", param)

    }

    

    fun onFullVideoLoadFailed(pos: String, reason: String) {
        val param = LinkedHashMap<String, String>()

        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        UMengAgentUtils.dot(App.INSTANCE, "ad_full_video_error_request", param)


    }

    

    fun onInsertLoadFailed(pos: String, reason: String) {

        val param = LinkedHashMap<String, String>()

        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        UMengAgentUtils.dot(App.INSTANCE, "ad_insert_error_request", param)

    }

    

    fun onRewardVideoLoadFailed(pos: String, reason: String) {

        val param = LinkedHashMap<String, String>()

        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        UMengAgentUtils.dot(App.INSTANCE, "ad_reward_video_error_request", param)

    }

    

    fun onSplashLoadFailed(pos: String, reason: String) {

        val param = LinkedHashMap<String, String>()

        param[ATTR_ERROR_MSG] = "$pos，$reason"
        param[ATTR_POS] = pos

        // Splash load failures are sent under the event name "ad_shine_error_request", not a
        // splash-named event.
        UMengAgentUtils.dot(App.INSTANCE, "ad_shine_error_request", param)

    }

    

}
