/*
 * Reads the current time in milliseconds from the Date header of the first listed web server that
 * answers, and falls back to the device clock if none does. Each fetch stores its result in
 * cachedNetTime. smartCurrentTimeMillis reads that cache and skips the network while the device
 * clock stays within a minute of it. The callback overload runs the smart lookup on a two-thread
 * pool and posts the value to the main thread.
 */
package com.lanrolor.fantasyhouse.utils

import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max

/**
 * 时间工具
 */
object DateUtils {

    const val SEC: Long = 1000
    const val MINUTE: Long = 60 * 1000
    const val HOUR: Long = 60 * 60 * 1000
    const val DAY: Long = 24 * 60 * 60 * 1000

    private val timeServerUrls =
        arrayOf(
            "http://www.baidu.com",
            "http://www.tmall.com/",
            "http://www.jd.com/",
            "http://www.ntsc.ac.cn",
            "http://www.360.cn",
            "http://www.beijing-time.org",
        )

    /**
     * -1 means no fetch has finished yet. A reply without a Date header stores 0, which forces a
     * fresh fetch next time.
     */
    private var cachedNetTime = -1L

    private val executor = Executors.newFixedThreadPool(2)

    fun currentTimeMillisFromNet(): Long {
        var time = 0L
        for (timeServerUrl in timeServerUrls) {
            try {
                val url = URL(timeServerUrl)
                val con = url.openConnection()
                // Each server gets one second to connect and one to read, so a full miss over six
                // servers takes roughly twelve seconds.
                con.readTimeout = 1000
                con.connectTimeout = 1000
                con.connect()
                time = con.date
                cachedNetTime = max(0L, time)
                // The loop stops at the first positive Date header, and a missing header gives 0
                // so the next server is tried.
                if (time > 0) break
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }
        return if (time <= 0) {
            System.currentTimeMillis()
        } else {
            time
        }
    }

    fun currentTimeSecond(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * 网络时间
     */
    @Synchronized
    fun smartCurrentTimeMillis(): Long {
        val temp = cachedNetTime
        //如果本地时间与上次获取网络时间相差太大，重新从网络获取，不可靠
        if (temp != -1L) {
            val current = max(0L, System.currentTimeMillis())
            // Example: a cache of 10:00:00.000 and a device time of 10:00:30.000 give a 30 000 ms
            // gap, which is under MINUTE. The device time is returned and becomes the new cache.
            if (abs(current - temp) < MINUTE) {
                cachedNetTime = current
                return current
            }
        }
        return currentTimeMillisFromNet()
    }

    @JvmStatic
    fun currentTimeMillisFromNet(callback: OnNetCurrentTimeMillisCallback?) {
        executor.execute(CurrentTimeMillisFromNetRunnable(callback))
    }

    class CurrentTimeMillisFromNetRunnable(
        private val callback: OnNetCurrentTimeMillisCallback?
    ) : Runnable {
        override fun run() {
            // This runs on a pool thread, so the blocking network fetch stays off the main thread.
            val netTime = smartCurrentTimeMillis()
            if (callback != null) {
                Handler(Looper.getMainLooper()).post(TimeCallbackRunnable(callback, netTime))
            }
        }
    }

    class TimeCallbackRunnable(
        private val callback: OnNetCurrentTimeMillisCallback?,
        private val time: Long
    ) : Runnable {
        override fun run() {
            callback?.onRunInUIThreadNetCurrentTimeMillis(time)
        }
    }

    interface OnNetCurrentTimeMillisCallback {
        fun onRunInUIThreadNetCurrentTimeMillis(time: Long)
    }

    const val MORN = 0x60

    const val NOON = 0x61

    const val AFTERNOON = 0x62

    const val NIGHT = 0x63

    const val LATE_NIGHT = 0x64
}
