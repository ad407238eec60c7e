package com.lanrolor.fantasyhouse.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanrolor.fantasyhouse.App
import com.jeremyliao.liveeventbus.LiveEventBus

/** Calls [observer] with each event posted under one of the tags while this owner is active. */
inline fun <reified EVENT> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (EVENT) -> Unit) {
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observe(this, Observer(observer)) }
}

/** Through the application's factory: fragment 1.3's default factory needs a class lifecycle 2.6 lacks. */
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>) =
    ViewModelProvider(owner.viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(App.INSTANCE)).get(clazz)

@JvmName("viewModelOf")
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: Class<T>) = getViewModel(this, clazz)
