/*
 * Turns each read-aloud command into an Intent with that action for TTSReadAloudService and
 * delivers it with startService.
 */
package com.lanrolor.fantasyhouse.service.help

import android.content.Context
import android.content.Intent
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.service.TTSReadAloudService

/** Sends the read-aloud service its commands; only play starts it. */
object ReadAloud {

    fun play(context: Context, content: String) {
        context.startService(intent(context, "play").putExtra("content", content))
    }

    fun pause(context: Context) = send(context, "pause")

    fun resume(context: Context) = send(context, "resume")

    fun stop(context: Context) = send(context, "stop")

    fun prevParagraph(context: Context) = send(context, "prevParagraph")

    fun nextParagraph(context: Context) = send(context, "nextParagraph")

    fun upTtsSpeechRate(context: Context) = send(context, "upTtsSpeechRate")

    fun setTimer(context: Context, minute: Int) {
        // The minute count travels as the "minute" extra.
        if (BaseReadAloudService.isRun) context.startService(intent(context, "setTimer").putExtra("minute", minute))
    }

    /**
     * Every command except play goes through here and is dropped while the service isn't running,
     * so these commands never start it.
     */
    private fun send(context: Context, action: String) {
        if (BaseReadAloudService.isRun) context.startService(intent(context, action))
    }

    private fun intent(context: Context, action: String) =
        Intent(context, TTSReadAloudService::class.java).setAction(action)
}
