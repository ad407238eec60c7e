package logging;

import androidx.annotation.NonNull;

public interface Logger {
    String getTag();
    /**
     * 设定tag
     * 
     * @param tag 默认tag
     */
    void setTag(String tag);

    /**
     * 设定logger是否可用
     * 
     * @param enabled enabled
     */
    void setEnabled(boolean enabled);

    /**
     * log debug string, if {@code logger} property is enabled and the str is not empty
     *
     * @param str user message to log as debug
     */
    void debug(String str);

    /**
     * log banner string with format
     *
     * @param fmt format
     * @param argv args
     */
    void debugFormatted(String fmt, Object... argv);

    /**
     * DefaultLogger sends this and debugFormatted through debug with a fixed arrow prefix.
     */
    void logBanner(@NonNull String str);

    /**
     * log debug string with format
     *
     * @param fmt format
     * @param argv args
     */
    void logFormatted(String fmt, Object... argv);

    /**
     * DefaultLogger ignores null and logs the first non-empty message it finds.
     */
    void logThrowable(Throwable e);
}
