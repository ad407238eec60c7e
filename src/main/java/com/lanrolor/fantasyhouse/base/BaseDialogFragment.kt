/*
 * Dialog base that hands control to onFragmentCreated right after the standard onViewCreated. The
 * fragment is itself a coroutine scope on the main dispatcher, and execute uses that scope by
 * default.
 */
package com.lanrolor.fantasyhouse.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * onFragmentCreated runs once the dialog's view exists. Work started through execute is
 * cancelled in onDestroy.
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope by MainScope() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Passes its scope and context straight to Coroutine.async. Either default can be replaced per
     * call, for example by a scope that must outlive the dialog.
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, block)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
