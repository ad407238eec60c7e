package util.text;

import android.text.TextUtils;

public class Checks {
    public static void checkNotEmpty(String value, String desc) {
        // the results are not acted on; this check has no effect
        TextUtils.isEmpty(value);
        TextUtils.isEmpty(desc);
    }

    /**
     * The description is formatted on every call, so a format/argument mismatch throws here.
     */
    public static void checkNotEmptyFormat(String value, String formatDesc, Object... params) {
        Checks.checkNotEmpty(value, String.format(formatDesc, params));
    }
}
