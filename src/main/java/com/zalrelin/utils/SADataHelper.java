/*
 * Validates event property values, failing fast with the offending key and value in the message.
 */
package com.zalrelin.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;

public class SADataHelper {

    /**
     * Throws when a value is not a String, Number, Boolean, Date or JSONArray. Null passes.
     */
    public static void assertPropertyTypes(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = properties.opt(key);
            // JSONObject.NULL and nested JSONObjects fail: {"a":{"b":1}} throws naming a, while
            // {"n":1,"d":[1]} passes, since integers and doubles are Numbers.
            if (!(value instanceof String || value instanceof Number || value instanceof Boolean
                    || value instanceof Date || value instanceof JSONArray)) {
                throw new IllegalArgumentException("The property value of '" + key + "' must be a String, Number, Boolean, Date or JSONArray: " + value);
            }
        }
    }
}
