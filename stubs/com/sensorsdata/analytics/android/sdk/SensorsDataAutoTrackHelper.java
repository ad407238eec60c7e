// Stand-in for the Sensors analytics SDK (not served): records each tracked click as an $AppClick event
// through SensorsDataAPI, and loads the urls it is handed.
package com.sensorsdata.analytics.android.sdk;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    /**
     * Records every click whatever autoTrackEventType was set, and adds no $screen_name or $title,
     * which the Sensors SDK takes from the Activity on screen.
     */
    private static void trackClick(String elementType, Object element, Object content) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", elementType);
            if (element instanceof View) {
                View view = (View) element;
                properties.put("$element_id", view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId()));
            }
            properties.put("$element_content", content == null ? null : String.valueOf(content));
        } catch (JSONException | RuntimeException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackViewOnClick(View view) {
        trackClick(view == null ? null : view.getClass().getSimpleName(), view, null);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        trackClick("ListView", parent, position);
    }

    public static void trackExpandableListViewOnGroupClick(ExpandableListView parent, View view, int groupPosition) {
        trackClick("ExpandableListView", parent, groupPosition);
    }

    public static void trackExpandableListViewOnChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition) {
        trackClick("ExpandableListView", parent, groupPosition + ":" + childPosition);
    }

    public static void trackTabHost(String tabId) {
        trackClick("TabHost", null, tabId);
    }

    public static void trackMenuItem(MenuItem item) {
        trackClick("MenuItem", null, item == null ? null : item.getTitle());
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        trackClick("RadioButton", group, checkedId);
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) ((WebView) webView).loadUrl(url);
    }
}
