/*
 * Integer codes for play, stop and pause states, compared by value.
 */
package com.lanrolor.fantasyhouse.constant

object Status {
    const val PLAY = 1
    const val STOP = 0
    const val PAUSE = 3
}
