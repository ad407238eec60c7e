// Stand-in for the UMeng analytics SDK (not served): keeps each event with its properties, readable back
// through getEvents, and logs it; it sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final class Event {
        public final String id;
        public final Map<String, Object> properties;

        Event(String id, Map<String, ?> properties) {
            this.id = id;
            this.properties = properties == null ? Collections.emptyMap() : new HashMap<>(properties);
        }
    }

    private static final List<Event> events = new ArrayList<>();

    private static synchronized void record(String id, Map<String, ?> properties) {
        events.add(new Event(id, properties));
        Log.i("MobclickAgent", "event " + id + " " + properties);
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    /** The label is kept as the event's "label" property. */
    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, Collections.singletonMap("label", label));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record(eventId, map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(eventId, map);
    }
}
