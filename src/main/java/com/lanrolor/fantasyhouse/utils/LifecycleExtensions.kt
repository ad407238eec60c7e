/*
 * Lifecycle helpers: observing the event bus under several tags, and looking up view models with
 * an explicit application factory.
 */
package com.lanrolor.fantasyhouse.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.App

/** Calls [observer] with each event posted under one of the tags while this owner is active. */
inline fun <reified EVENT> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (EVENT) -> Unit) {
    // Each tag gets its own observer around the same lambda, so an event posted under two tags
    // calls it twice.
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observe(this, Observer(observer)) }
}

/**
 * The factory is given: activity 1.2's default one is built on lifecycle's KeyedFactory, which
 * lifecycle 2.6 no longer has.
 */
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>) =
    ViewModelProvider(owner.viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(App.INSTANCE)).get(clazz)

/**
 * Renamed because the extension would compile to the same static getViewModel(ViewModelStoreOwner,
 * Class) as the function above. Repeated calls on one owner return the same instance.
 */
@JvmName("viewModelOf")
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: Class<T>) = getViewModel(this, clazz)
