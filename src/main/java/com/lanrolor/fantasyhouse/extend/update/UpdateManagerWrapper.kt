/*
 * Starts a background update run covering only the Qidian script updater.
 */
package com.lanrolor.fantasyhouse.extend.update

import android.content.Context

object UpdateManagerWrapper {

    fun launcher(context: Context) {
        UpdateManager.launch(listOf(QidianClearJsUpdater(context)))
    }
}
