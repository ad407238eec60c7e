/*
 * Counts seconds for the current day on a java.util.Timer thread and keeps both the count and the
 * day's last start time in AggregateSp, so the count survives a restart. start clears the count
 * when the stored start time is on another day and schedules a task that ticks once a second.
 * pause cancels only the task, stop also ends the Timer thread, and both save the count. getSecond
 * returns the in-memory count that the timer thread updates.
 */
package com.quadalio.core.api;

import android.content.SharedPreferences;

import com.quadalio.common.utils.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 热区计时器
 */
public class HotZoneTimer {
    private static final String TAG = "HotZoneTimer";
    /**
     * 线程名
     */
    private String timerName = "AggregateAD-Timer";

    private static final String KEY_LAST_START_TIME = "key_last_start_time";
    private static final String KEY_SECOND = "key_second";

    private Timer mTimer = null;

    private long second = 0;

    private TimerTask mTimerTask = null;

    private static volatile HotZoneTimer singleton;

    private HotZoneTimer() {
        // Loads the saved count so getSecond has a value before the first tick.
        second = getSpSecond();
    }

    private SharedPreferences.Editor getEdit() {
        return AggregateSp.getSp().edit();
    }

    public static HotZoneTimer getInstance() {
        if (singleton == null) {
            synchronized (HotZoneTimer.class) {
                if (singleton == null) {
                    singleton = new HotZoneTimer();
                }
            }
        }
        return singleton;
    }

    private SharedPreferences getSp() {
        return AggregateSp.getSp();
    }

    public long getSecond() {
        return second;
    }

    private long getSpLastStartTime() {
        SharedPreferences sp = getSp();
        return sp.getLong(KEY_LAST_START_TIME, 0L);
    }

    private long getSpSecond() {
        SharedPreferences sp = getSp();
        return sp.getLong(KEY_SECOND, 0L);
    }

    private TimerTask newTask() {
        return new TimerTask() {

            @Override
            public void run() {
                // Read on every tick but used only while the count is 0 or below, for example
                // after reset, when the saved value is also 0.
                long sp_second = getSpSecond();
                if (second <= 0L) {
                    //初次
                    second = sp_second;
                }
                second++;

                // Example: the tick that moves the count from 179 to 180 saves 180. Counts from 1
                // to 179 exist only in memory until then, or until pause or stop runs.
                if (second > 0L && second % 180 == 0) {
                    //每三分钟持久化一次
                    if (!DateUtils.isSameDay(System.currentTimeMillis(), getSpLastStartTime())) {
                        reset();
                        setSpLastStartTime(System.currentTimeMillis());
                    } else {
                        setSpSecond(second);
                    }
                }
            }
        };
    }

    public void pause() {
        pauseTimer();
        // Saves the count so a later process resumes from it; the Timer thread stays alive for a
        // later start.
        setSpSecond(second);
    }

    private void pauseTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void reset() {
        second = 0L;
        setSpSecond(0L);
    }

    private void setSpLastStartTime(long start_time) {
        getEdit().putLong(KEY_LAST_START_TIME, start_time).apply();
    }

    private void setSpSecond(long second) {
        getEdit().putLong(KEY_SECOND, second).apply();
    }

    public void start() {
        long start_time = System.currentTimeMillis();
        if (!DateUtils.isSameDay(start_time, getSpLastStartTime())) {
            // The reset happens before scheduling, so the first tick counts up from 0 instead of
            // from the previous day's count.
            reset();
        }
        //默认是 0 秒开始计时
        startTimer();
        // Stored after scheduling; the next start compares its date with this value.
        setSpLastStartTime(start_time);
    }

    private void startTimer() {
        // Cancelling the old task keeps a repeated start from running two tasks that would each
        // add a second per tick.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = newTask();
        // stop cancels the Timer and sets it to null, so a new Timer is created here; a cancelled
        // Timer cannot accept new tasks.
        if (mTimer == null) {
            mTimer = new Timer(timerName);
        }
        // With no initial delay, the first tick and the first increment happen right away.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    public void stop() {
        stopTimer();
        // Saves the count; unlike pause, this also ends the Timer thread.
        setSpSecond(second);
    }

    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
