/*
 * Opens a URL outside the app through the openUrl extension.
 */
package com.lanrolor.fantasyhouse.help

import android.content.Context
import com.lanrolor.fantasyhouse.utils.openUrl

object IntentHelp {

    fun toSystemBrowser(context: Context, url: String) = context.openUrl(url)
}
