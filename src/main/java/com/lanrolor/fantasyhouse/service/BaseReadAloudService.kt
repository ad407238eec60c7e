/*
 * Keeps the reading position in nowSpeak over contentList, while subclasses supply the speech
 * engine through play, stopSpeak and upSpeechRate. Commands arrive as intent actions: play starts
 * again at the first paragraph, while pause and resume keep the position. State is kept in
 * companion fields that other code can read, and status changes go out on the aloud_state event
 * channel. onDestroy resets the shared fields, so a later start begins from a clean state.
 */
package com.lanrolor.fantasyhouse.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.constant.Status
import com.lanrolor.fantasyhouse.service.help.ReadBook

/**
 * Reads the text it is given aloud, paragraph by paragraph; ReadAloud sends it its commands.
 * The sleep timer counts down whole minutes and stops the service at zero.
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        /**
         * True from onCreate until onDestroy.
         */
        var isRun = false
        /**
         * Starts true, so a service that isn't running reads as paused.
         */
        var pause = true
        /**
         * Minutes left on the sleep timer; 0 when none is set.
         */
        var timeMinute = 0
    }

    /**
     * Uses the main looper, so countDown runs on the main thread.
     */
    protected val handler = Handler(Looper.getMainLooper())
    protected var contentList = emptyList<String>()
    protected var nowSpeak = 0
    private val dsRunnable = Runnable { countDown() }

    override fun onCreate() {
        super.onCreate()
        isRun = true
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                // Each non-blank line is one paragraph; for example, "A\n\nB" gives ["A", "B"].
                contentList = intent.getStringExtra("content").orEmpty().lines().filter { it.isNotBlank() }
                nowSpeak = 0
                pause = false
                play()
            }
            "pause" -> {
                pause = true
                stopSpeak()
                postState(Status.PAUSE)
            }
            "resume" -> {
                pause = false
                play()
            }
            "prevParagraph" -> moveParagraph(nowSpeak - 1)
            "nextParagraph" -> moveParagraph(nowSpeak + 1)
            "upTtsSpeechRate" -> upSpeechRate()
            "setTimer" -> setTimer(intent.getIntExtra("minute", 0))
            "stop" -> stopSelf()
        }
        // The service isn't recreated if its process is killed, so reading ends there.
        return START_NOT_STICKY
    }

    private fun moveParagraph(index: Int) {
        // Moves out of range, such as before the first paragraph or past the last, are ignored.
        if (index !in contentList.indices) return
        nowSpeak = index
        // While paused only the position changes, and resume speaks from the new position.
        if (!pause) play()
    }

    /** Called by the engine when a paragraph is spoken: the next one follows, then the next chapter, or the service ends. */
    protected fun playNext() {
        // A paragraph end reported after a pause leaves the position where it is.
        if (pause) return
        nowSpeak++
        if (nowSpeak < contentList.size) play() else if (!ReadBook.moveToNextChapter()) stopSelf()
    }

    /**
     * A new time drops the pending tick; 0 or less just cancels the timer.
     */
    private fun setTimer(minute: Int) {
        timeMinute = minute
        handler.removeCallbacks(dsRunnable)
        // setTimer(3) ticks after 1, 2 and 3 minutes, and the third tick brings timeMinute to 0
        // and stops the service.
        if (minute > 0) handler.postDelayed(dsRunnable, 60_000L)
    }

    private fun countDown() {
        timeMinute--
        if (timeMinute <= 0) stopSelf() else handler.postDelayed(dsRunnable, 60_000L)
    }

    protected fun postState(status: Int) {
        LiveEventBus.get<Int>("aloud_state").post(status)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending tick is removed so it can't run after the service has ended.
        handler.removeCallbacks(dsRunnable)
        isRun = false
        pause = true
        timeMinute = 0
        stopSpeak()
        postState(Status.STOP)
    }

    abstract fun play()

    abstract fun stopSpeak()

    abstract fun upSpeechRate()
}
