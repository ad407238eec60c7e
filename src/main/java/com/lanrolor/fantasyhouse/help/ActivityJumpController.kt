/*
 * Builds an intent from the push field and keeps it only if it parses and some activity takes it.
 * Otherwise it falls back to the launch intent, and with neither it does nothing.
 */
package com.lanrolor.fantasyhouse.help

import android.content.Intent
import com.lanrolor.fantasyhouse.App

/**
 * Opens the page a push message names in its custom field: an intent URI inside this app. A blank
 * or unreadable field opens the app at its launcher page.
 */
object ActivityJumpController {

    fun jump(custom: String?) {
        val app = App.INSTANCE
        val intent = kotlin.runCatching {
            // setPackage keeps the parsed intent inside this app.
            Intent.parseUri(custom, Intent.URI_INTENT_SCHEME).setPackage(app.packageName)
        }.getOrNull()?.takeIf { it.resolveActivity(app.packageManager) != null }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        // NEW_TASK is needed because the start comes from the application, not an activity.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
