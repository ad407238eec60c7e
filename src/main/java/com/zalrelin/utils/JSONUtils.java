/*
 * Copies, merges and pretty-prints org.json values without touching the caller's objects, except
 * for dest in mergeDistinctProperty.
 */
package com.zalrelin.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONUtils {

    /**
     * A copy made by reparsing, so changes to it leave the source alone. Null gives an empty object.
     */
    public static JSONObject makeNewObject(JSONObject source) {
        if (source == null) {
            return new JSONObject();
        }
        try {
            // Reparsing copies nested objects and arrays too, unlike a shallow copy of the keys.
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Puts the source's keys that dest doesn't have yet; dest keeps its own values.
     */
    public static void mergeDistinctProperty(JSONObject source, JSONObject dest) throws JSONException {
        // A null source throws here.
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // With source {"a":1,"b":2} and dest {"a":9}, dest becomes {"a":9,"b":2}.
            if (!dest.has(key)) {
                dest.put(key, source.get(key));
            }
        }
    }

    /**
     * Indents a JSON object or array for the log; other text comes back as it is.
     */
    public static String formatJson(String json) {
        try {
            String trimmed = json.trim();
            // Indents by two spaces. A null or malformed input lands in the catch and is returned
            // unchanged.
            return trimmed.startsWith("[") ? new JSONArray(trimmed).toString(2) : new JSONObject(trimmed).toString(2);
        } catch (Exception e) {
            return json;
        }
    }
}
