/*
 * Adapts a lambda to MediaPlayer.OnErrorListener, forwarding the what and extra codes and
 * returning the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.media.MediaPlayer

class MediaPlayerOnErrorListenerAdapter(private val callback: (MediaPlayer?, Int, Int) -> Boolean) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean =
        callback.invoke(mp, what, extra)
}
