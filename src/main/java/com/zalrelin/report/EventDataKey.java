/*
 * Shared key names for event JSON fields, kept as interface constants.
 */
package com.zalrelin.report;

public interface EventDataKey {
    String NAME = "event";
    String PROPERTIES = "properties";
    String TRACK_ID = "track_id";
    String TRACK_NUM = "track_num";

    String LAST_DAY_TOTAL = "last_day_total";
}
