/*
 * Supplies a JSON serializer to PersistentIdentity. Stored text is parsed back into an object, and
 * unreadable or absent text becomes an empty object.
 */
package com.zalrelin.report.data.persistent;

import android.content.SharedPreferences;

import com.zalrelin.report.SALog;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the super properties as one JSON object under the "super_properties" preference key.
 */
public class PersistentSuperProperties extends PersistentIdentity<JSONObject> {

    public PersistentSuperProperties(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "super_properties", new PersistentSerializer<JSONObject>() {
            public JSONObject load(String value) {
                try {
                    return new JSONObject(value);
                } catch (JSONException e) {
                    // Corrupt text is logged and dropped: a stored "{bad", for example, loads as
                    // an empty object, so get never throws a parse error.
                    SALog.d("Persistent", "failed to load SuperProperties from SharedPreferences.", e);
                }
                return this.create();
            }

            public String save(JSONObject item) {
                // A null item is kept as "{}", which loads back as an empty object.
                return item == null ? "{}" : item.toString();
            }

            public JSONObject create() {
                return new JSONObject();
            }
        });
    }
}
