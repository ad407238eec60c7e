/*
 * Starts Bugly crash reporting and adds a text diagnostic to each crash report. init() puts a
 * callback on the user strategy before Bugly.init, so it is in place from the start, then sets the
 * channel and turns the development-device flag off. At crash time the callback builds UTF-8 bytes
 * from this process's /proc limits and status files, followed by a thread count per name.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import android.text.TextUtils
import com.lanrolor.fantasyhouse.utils.getBuglyAppId
import com.lanrolor.fantasyhouse.utils.getChannel
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets

class BuglySdk(context: Context) : BaseSdk(context) {

    private val TAG = "BuglySdk"

    override fun getName(): String = "Bugly"

    override fun getDescription(): String  = "bugly crash 上报"

    override fun getVersion(): String {
        return CrashReport.getBuglyVersion(context.applicationContext)
    }

    /**
     * onCrashHandleStart only defers to the base class. The extra payload comes from
     * onCrashHandleStart2GetExtraDatas.
     */
    private val crashHandleCallback = object : CrashReport.CrashHandleCallback() {
        override fun onCrashHandleStart(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): MutableMap<String, String>? {
            return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack)
        }

        override fun onCrashHandleStart2GetExtraDatas(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): ByteArray? {
            return buildExtraCrashData()
        }
    }

    /**
     * Any throwable while building the payload is replaced by a fixed message, so the crash
     * callback always returns bytes and never throws.
     */
    private fun buildExtraCrashData(): ByteArray {
        return try {
            //获取当前进程id
            val pid: Int = android.os.Process.myPid()

            val buffer = StringBuffer()

            // 上报句柄、线程信息
            val maps = readProcFile("/proc/$pid/limits")
            val fds = readProcFile("/proc/$pid/status")
            val threads = buildThreadSummary()
            buffer.append(maps)
                .append("----------------------------------\n")
                .append(fds)
                .append("----------------------------------\n")
                .append(threads)

            val content = buffer.toString()
            content.toByteArray(StandardCharsets.UTF_8)
        } catch (t: Throwable) {
            "上报额外信息发生异常".toByteArray(StandardCharsets.UTF_8)
        }
    }

    /**
     * Counts live threads by name and sorts the names alphabetically. Each entry prints as
     * name=count, so three threads named "pool-1" give "pool-1=3". The total counts every thread,
     * not the distinct names.
     */
    private fun buildThreadSummary(): String {
        val allThread = Thread.getAllStackTraces()
        val count = mutableMapOf<String, Int>()
        for (item in allThread.entries) {
            val name = item.key.name
            if (count.containsKey(name)) {
                // containsKey has just confirmed the key, so the elvis branch only satisfies the
                // nullable type.
                count[name] = (count[name] ?: continue) + 1
            } else {
                count[name] = 1
            }
        }
        val sum = allThread.entries.size
        val threadInfoList = count.entries.toMutableList()
        threadInfoList.sortBy {
            it.key
        }
        return buildString {
            append("创建线程 总数=").append(sum)
                .append("\n")
            for (it in threadInfoList) {
                append("线程-> ").append(it.toString())
                    .append("\n")
            }
        }
    }

    /**
     * Returns the literal string "null" for an empty path or a read failure, so the crash payload
     * keeps its layout.
     */
    private fun readProcFile(filePath: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return "null"
        }
        try {
            val myFile = RandomAccessFile(filePath, "r")
            val builder = StringBuilder()
            var line: String?
            while (myFile.readLine().also { line = it } != null) {
                builder.append(line)
                builder.append("\r\n")
            }
            return builder.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "null"
    }

    override fun init() {
        val userStrategy = CrashReport.UserStrategy(context)
        userStrategy.crashHandleCallback = crashHandleCallback

        Bugly.init(
            context, context.getBuglyAppId(), false, userStrategy
        )
        Bugly.setAppChannel(context, context.getChannel())
        Bugly.setIsDevelopmentDevice(context, false)
    }

}
