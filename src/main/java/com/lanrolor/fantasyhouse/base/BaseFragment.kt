/*
 * Layout-based fragment base: the layout id goes to the Fragment constructor, which inflates it.
 * After onViewCreated the fragment turns on its options menu and calls the subclass setup hook.
 * Menu callbacks are final and forward to the onCompat hooks, and the fragment is a
 * main-dispatcher coroutine scope.
 */
package com.lanrolor.fantasyhouse.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * onFragmentCreated runs once the view exists. The fragment adds its options menu through
 * onCompatCreateOptionsMenu. Coroutines launched here are cancelled in onDestroy.
 */
abstract class BaseFragment(layoutID: Int) : Fragment(layoutID),
    CoroutineScope by MainScope() {

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached, so read
     * this only while it is attached.
     */
    val menuInflater: MenuInflater
        get() = requireActivity().menuInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        onCompatCreateOptionsMenu(menu)
    }

    open fun onCompatCreateOptionsMenu(menu: Menu) {
    }

    /**
     * The hook's handling never consumes the event: the result always comes from Fragment's
     * default.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onCompatOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem) {
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
