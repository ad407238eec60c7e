/*
 * Gates logging on two static switches that FantasyReport sets from its debug option: the logDebug
 * forms check debugMode, and the info, warn and error forms check logEnabled. Short forms d, i, w
 * and e forward to these. Messages that pass reach info, which splits text longer than
 * MAX_CHUNK_LENGTH bytes into pieces, cutting at the last newline within range when there is one.
 */
package com.zalrelin.report;

/**
 * 日志工具类
 */
public class SALog {

    private static boolean debugMode = false;
    private static boolean logEnabled = false;

    // 单次处理的大小
    private static final int MAX_CHUNK_LENGTH = 4 * 1000;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void printStackTrace(final Exception e) {
    }

    public static void printStackTrace(final String tag) {
    }

    /**
     * 查找截断位置：从 offset 起最多 MAX_CHUNK_LENGTH 字节内的最后一个换行处
     *
     * @param buffer 需自动截断的消息
     * @param offset int
     * @return 第一次截断索引
     */
    private static int findLineBreak(byte[] buffer, int offset) {
        // 从哪里开始查找换行
        int begin = Math.min(offset + MAX_CHUNK_LENGTH, buffer.length - 1);
        // Scans down from begin over at most MAX_CHUNK_LENGTH bytes: a 10000-byte buffer with
        // offset 0 gives begin 4000 and scans 4000 down to 1, returning 3500 if the newline is
        // there, or 4000 when none is found.
        for (int i = begin; i > begin - MAX_CHUNK_LENGTH; i--) {
            if (buffer[i] == '\n')
                return i;
        }
        return begin;
    }

    /**
     * 将日志按大小分段
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @param tr  Throwable
     */
    public static void info(String tag, String msg, Throwable tr) {
        // Messages of MAX_CHUNK_LENGTH bytes or fewer skip chunking. Example with 10000 bytes and
        // a newline at 3500: the first piece is bytes 0 to 3499, the next begins at 3501, and the
        // loop stops once begin reaches length minus MAX_CHUNK_LENGTH, so the remaining tail is at
        // most that many bytes.
        try {
            if (msg == null) {
                return;
            }
            final byte[] bytes = msg.getBytes();
            final int length = bytes.length;
            if (length > MAX_CHUNK_LENGTH) {
                int begin = 0;
                while (begin < length - MAX_CHUNK_LENGTH) {
                    int end = findLineBreak(bytes, begin);
                    String errMsg = new String(bytes, begin, end - begin);
                    // 在换行处截断时跳过换行符
                    if (end - begin < MAX_CHUNK_LENGTH) {
                        end++;
                    }
                    begin = end;
                }
                // 最后剩余的
                if (length > begin) {
                    String errMsg = new String(bytes, begin, length - begin);
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (!debugMode) {
            return;
        }

        info(tag, msg, null);
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        if (!debugMode) {
            return;
        }

        info(tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        if (!logEnabled){
            return;
        }

        info(tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (!logEnabled) {
            return;
        }

        info(tag, msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        if (!logEnabled) {
            return;
        }

        info(tag, msg, null);
    }

    public static void logInfo(String tag, String msg, Throwable tr) {
        if (!logEnabled) {
            return;
        }

        info(tag, msg, tr);
    }

    public static void logInfo(String tag, Throwable tr) {
        if (!logEnabled) {
            return;
        }

        info(tag, "", tr);
    }

    public static void logWarn(String tag, String msg) {
        if (!logEnabled) {
            return;
        }
        info(tag, msg, null);
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (!logEnabled){
            return;
        }
        info(tag, msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        logDebug(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        logInfo(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg);
    }

    public static void setDebugMode(boolean isDebugMode) {
        debugMode = isDebugMode;
    }

    public static void setLogEnabled(boolean isEnableLog) {
        logEnabled = isEnableLog;
    }
}
