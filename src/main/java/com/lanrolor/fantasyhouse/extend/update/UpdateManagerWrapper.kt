package com.lanrolor.fantasyhouse.extend.update

import android.content.Context

object UpdateManagerWrapper {

    fun launcher(context: Context) {
    }
}
