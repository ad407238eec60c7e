/*
 * Backoff schedule for repeated polling, in milliseconds.
 */
package com.zalrelin.appupgrade.utils;

public class LoopUtils {

    public static final long DEFAULT_LOOP_TIME = 10000;

    /**
     * Counts 0 to 2 give 10 s, 3 to 5 give 30 s, 6 to 8 give 5 min, 9 to 15 give 10 min, and above
     * 15 give 30 min.
     */
    public static long getNextLoopTime(int loopCount) {
        if (loopCount > 15) return 30 * 60 * 1000L;
        //几次之后拉长间隔
        if (loopCount > 8) return 10 * 60 * 1000L;
        if (loopCount > 5) return 5 * 60 * 1000L;
        if (loopCount > 2) return 30 * 1000L;
        return DEFAULT_LOOP_TIME;
    }
}
