/*
 * Pairs a packed event file's path, kept as name, with its contents as a JSON array string;
 * isValid needs both to be non-empty. EventStore.query fills name with the absolute path, which
 * AnalyticsMessages passes back to delete.
 */
package com.zalrelin.report;

import android.text.TextUtils;

public class EventFile {
    private String name;
    private String eventsString;

    public EventFile(String name, String eventsString) {
        this.name = name;
        this.eventsString = eventsString;
    }

    public String getEventsString() {
        return eventsString;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return (!TextUtils.isEmpty(name)) && !TextUtils.isEmpty(eventsString);
    }

    public void setEventsString(String eventsString) {
        this.eventsString = eventsString;
    }

    public void setName(String name) {
        this.name = name;
    }
}
