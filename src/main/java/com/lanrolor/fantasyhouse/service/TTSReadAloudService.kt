/*
 * Drives the platform TextToSpeech engine for the base read-aloud service. The engine is created
 * in onCreate but becomes usable only in the asynchronous onInit, and each finished utterance
 * moves on to the next paragraph.
 */
package com.lanrolor.fantasyhouse.service

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.lanrolor.fantasyhouse.constant.Status
import com.lanrolor.fantasyhouse.help.AppConfig

/** Reads aloud with the device's TextToSpeech engine, at the rate AppConfig.ttsSpeechRate gives. */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    /**
     * Stays false until onInit succeeds, so earlier play calls do nothing and onInit calls play
     * itself to start them. If init fails, it never turns true.
     */
    private var ttsInitFinish = false

    override fun onCreate() {
        super.onCreate()
        textToSpeech = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) return
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                // onDone arrives off the main thread, so the handler moves playNext back onto it.
                handler.post { playNext() }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {}
        })
        ttsInitFinish = true
        upSpeechRate()
        play()
    }

    override fun play() {
        if (!ttsInitFinish || pause) return
        val text = contentList.getOrNull(nowSpeak) ?: return
        // QUEUE_FLUSH drops anything still queued, so only the current paragraph speaks. The
        // utterance id carries its index.
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "fh$nowSpeak")
        postState(Status.PLAY)
    }

    override fun stopSpeak() {
        textToSpeech?.stop()
    }

    /** Rate 5, the default, is normal speed; each step is a tenth more or less. */
    override fun upSpeechRate() {
        // A setting of 0 gives (0 + 5) / 10 = 0.5, and 15 gives 2.0.
        textToSpeech?.setSpeechRate((AppConfig.ttsSpeechRate + 5) / 10f)
    }

    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.shutdown()
    }
}
