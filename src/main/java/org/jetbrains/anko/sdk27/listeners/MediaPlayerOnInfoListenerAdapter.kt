/*
 * Adapts a lambda to MediaPlayer.OnInfoListener, forwarding the what and extra codes and returning
 * the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.media.MediaPlayer

class MediaPlayerOnInfoListenerAdapter(private val callback: (MediaPlayer?, Int, Int) -> Boolean) : MediaPlayer.OnInfoListener {

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean =
        callback.invoke(mp, what, extra)
}
