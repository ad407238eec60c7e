/*
 * Supplies a JavaScript source string, using the stored file that SmClearJsUpdater locates and
 * otherwise the bundled asset web/sm_top_list.js.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.app.Application
import android.content.Context
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.extend.update.SmClearJsUpdater
import com.lanrolor.fantasyhouse.utils.getStr

class ThirdWebsiteViewModel(application: Application): BaseViewModel(application) {
    fun getJs(context: Context): String {
        val jsFile = SmClearJsUpdater.getStorageFile(context)
        // A missing file gives an empty string, which the check below handles the same way as a
        // blank file.
        var js = if (jsFile.exists()){
            jsFile.readText()
        } else ""
        // fall back to the bundled script when no downloaded one is available
        if (js.isEmpty() || js.isBlank()){
            js = context.assets.open("web/sm_top_list.js").getStr()
        }
        return js
    }
}
