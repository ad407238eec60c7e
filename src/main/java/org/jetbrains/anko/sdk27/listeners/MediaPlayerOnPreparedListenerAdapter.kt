/*
 * Adapts a lambda to MediaPlayer.OnPreparedListener, calling it with the player once it is
 * prepared.
 */
package org.jetbrains.anko.sdk27.listeners

import android.media.MediaPlayer

class MediaPlayerOnPreparedListenerAdapter(private val callback: (MediaPlayer?) -> Unit) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        callback.invoke(mp)
    }
}
