/*
 * Logger whose output is gated by a thread-shared enabled flag that starts false, so debug drops
 * every message until setEnabled(true). The other logging methods format their input and pass it
 * to debug. debugFormatted goes through logBanner, which adds an arrow prefix, while logFormatted
 * calls debug directly.
 */
package logging;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 提供默认的logger实现
 */
public class DefaultLogger implements
        Logger {
    public String tag = "TK-ENGINE-COMMON";
    public AtomicBoolean enabled = new AtomicBoolean(false);

    public DefaultLogger() {
        new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
    }

    @Override
    public void setTag(String tag) {
        // A null or empty tag is ignored and the previous tag is kept.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        this.tag = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    @Override
    public void logBanner(@NonNull String str) {
        debug(String.format("---------------->%s", str));
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void logFormatted(String fmt, Object... argv) {
        String text = String.format(fmt, argv);
        debug(text);
    }

    @Override
    public void debugFormatted(String fmt, Object... argv) {
        String str = String.format(fmt, argv);
        logBanner(str);
    }


    @Override
    public void debug(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        if (!this.enabled.get()) {
            return;
        }

        // Prefixes the message with the process and thread ids; pid 1234 and thread 1 give
        // "<p1234|t1>: hello".
        int pid = android.os.Process.myPid();
        long tid = Thread.currentThread().getId();
        // the formatted line is not written anywhere
        String logLine = String.format("<p%d|t%d>: %s", pid, tid, str);
    }

    @Override
    public void logThrowable(Throwable ex) {
        if (ex == null) {
            return;
        }

        // Tries the localized message, then the plain message, then toString(), so an exception
        // with no message still gives its class name.
        String msg = ex.getLocalizedMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = ex.getMessage();
        }

        if (TextUtils.isEmpty(msg)) {
            msg = ex.toString();
        }

        this.debug(msg);
    }
}
