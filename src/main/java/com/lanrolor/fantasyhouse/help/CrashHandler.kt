/*
 * Constructing one is enough to install it, since init replaces the default handler. previous is
 * initialised first, following field order, so the link to the old handler is kept.
 */
package com.lanrolor.fantasyhouse.help

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Installs itself as the handler of uncaught exceptions: it writes the stack trace to
 * crash/<time>.txt in the cache folder, then hands the exception on to the handler it replaced.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // A failure while writing is swallowed, so the exception still reaches the previous
        // handler.
        runCatching {
            val trace = StringWriter().also { ex.printStackTrace(PrintWriter(it)) }.toString()
            // The file holds the thread name on its first line, then the trace.
            File(context.cacheDir, "crash").apply { mkdirs() }
                .resolve("${System.currentTimeMillis()}.txt").writeText("${thread.name}\n$trace")
        }
        previous?.uncaughtException(thread, ex)
    }
}
