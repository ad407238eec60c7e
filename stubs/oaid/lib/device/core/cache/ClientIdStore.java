// Stand-in for the OAID library (not served): keeps one client id with the time it was saved, as "id&millis".
package oaid.lib.device.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class ClientIdStore {
    private static final ClientIdStore INSTANCE = new ClientIdStore();
    private SharedPreferences sp;

    public static ClientIdStore getInstance() {
        return INSTANCE;
    }

    /** A saved id stays valid for [days] days. */
    public static boolean isValid(long timestamp, int days) {
        long age = System.currentTimeMillis() - timestamp;
        return age >= 0 && age < days * 24L * 3600 * 1000;
    }

    public void init(Context context) {
        if (sp == null) sp = context.getSharedPreferences("oaid_client_id", Context.MODE_PRIVATE);
    }

    public String read() {
        return sp.getString("client_id", null);
    }

    public void save(String clientId) {
        sp.edit().putString("client_id", clientId + "&" + System.currentTimeMillis()).apply();
    }
}
