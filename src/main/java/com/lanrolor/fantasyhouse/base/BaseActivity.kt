/*
 * Base for view-binding screens, and the activity itself is a coroutine scope on the main
 * dispatcher. The menu callbacks are sealed behind final overrides, so subclasses extend them only
 * through the onCompat methods; the default onCompat methods fall back to AppCompatActivity.
 */
package com.lanrolor.fantasyhouse.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The content view is the binding that getViewBinding() makes; onActivityCreated runs right
 * after it is set. Coroutines launched here are cancelled in onDestroy.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    /**
     * The first read, made in onCreate, calls getViewBinding, and every later read returns that
     * same binding.
     */
    val binding: VB by lazy { getViewBinding() }

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return onCompatCreateOptionsMenu(menu)
    }

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The action bar's home button closes the screen.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Every item other than home goes to the subclass hook, whose default falls back to
        // AppCompatActivity's own handling.
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
