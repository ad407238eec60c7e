/*
 * Stores one JSONObject under the "last_day_data" preferences key through the PersistentIdentity
 * base, supplying a serializer that parses the stored text, falls back to an empty object when
 * parsing fails, and writes a null item as the text of an empty object.
 */
package com.zalrelin.report.data.persistent;

import android.content.SharedPreferences;

import com.zalrelin.report.SALog;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class PersistentLastDayProperties extends PersistentIdentity<JSONObject> {

    /**
     * Names of entries that callers can place inside the stored object; the serializer below never
     * reads or checks them.
     */
    public static final String KEY_TOTAL = "total";

    public static final String KEY_LAST_DAY_TOTAL = "last_day_total";

    public static final String KEY_UPDATE_TIME = "update_time";

    public PersistentLastDayProperties(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "last_day_data", new PersistentSerializer<JSONObject>() {
            // Malformed stored text is logged and replaced by a fresh empty object, so loading
            // never throws.
            public JSONObject load(String value) {
                try {
                    return new JSONObject(value);
                } catch (JSONException e) {
                    SALog.d("Persistent", "failed to load " + "LastDayProperties" + " from SharedPreferences.", e);
                }
                return this.create();
            }

            public String save(JSONObject item) {
                // A null item is saved as the text of an empty object, so save never returns null.
                if (item == null) {
                    item = this.create();
                }

                return item.toString();
            }

            public JSONObject create() {
                return new JSONObject();
            }
        });
    }
}
