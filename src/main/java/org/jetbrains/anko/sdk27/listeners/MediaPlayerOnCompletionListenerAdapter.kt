/*
 * Adapts a lambda to MediaPlayer.OnCompletionListener, calling it with the player when playback
 * completes.
 */
package org.jetbrains.anko.sdk27.listeners

import android.media.MediaPlayer

class MediaPlayerOnCompletionListenerAdapter(private val callback: (MediaPlayer?) -> Unit) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        callback.invoke(mp)
    }
}
