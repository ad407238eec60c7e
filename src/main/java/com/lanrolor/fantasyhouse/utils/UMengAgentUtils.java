/*
 * Static wrappers that forward analytics events to MobclickAgent, as a bare event id, with string
 * or object attributes, or with a single target label.
 */
package com.lanrolor.fantasyhouse.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UMengAgentUtils {

    public static void dot(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEventObject(Context context, String event, Map<String, Object> attributes) {
        MobclickAgent.onEventObject(context, event, attributes);
    }

    public static void dot(Context context, String event, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, event, attributes);
    }

    public static void dot(Context context, String event, String target) {
        MobclickAgent.onEvent(context, event, target);
    }
}
