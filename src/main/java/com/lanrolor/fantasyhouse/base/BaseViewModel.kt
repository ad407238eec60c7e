/*
 * View-model base that gives subclasses the Application as a Context. The model itself is a
 * main-dispatcher coroutine scope, which execute uses by default.
 */
package com.lanrolor.fantasyhouse.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Work started through execute is cancelled when the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    /**
     * Reads getApplication on each access, so the value is the Application, never an Activity.
     */
    val context: Context
        get() = getApplication()

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, block)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
