/*
 * Property delegates that bind a fragment's view lazily. The first read builds the binding and
 * caches it, and an observer on the view lifecycle clears the cache when that view is destroyed,
 * so a fragment that gets a new view binds again. The factories differ only in how they build the
 * binding: from a lambda, from a ViewBinder, or by reflection on the generated bind method.
 */
package com.lanrolor.fantasyhouse.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until that view is destroyed;
 * reading it while the fragment has no view throws.
 */
class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val viewBinder: (F) -> T
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        // A cached binding is returned at once.
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // A view that is already destroyed, as during onDestroyView, gets an uncached binding: its
        // lifecycle won't fire again, so a cached binding would keep the dead view.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return viewBinder(thisRef)
        return viewBinder(thisRef).also {
            binding = it
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Without this, the fragment's next view would get the old view's binding.
                    binding = null
                }
            })
        }
    }
}

/**
 * The receiver isn't used; it only lets a fragment write "by viewBindingFragment { ... }".
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Makes a binding from a view, such as a binding class's bind. A lambda given to
 * viewBindingFragment goes to the (F) -> T form, which needs no conversion.
 */
fun interface ViewBinder<T : ViewBinding> {
    fun bind(view: View): T
}

fun <T : ViewBinding> Fragment.viewBindingFragment(vbFactory: ViewBinder<T>): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment -> vbFactory.bind(fragment.requireView()) }

/**
 * Binds through the binding class's static bind(View).
 */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T
    }

/**
 * Another name for the ViewBinder form.
 */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: ViewBinder<T>): ReadOnlyProperty<Fragment, T> =
    viewBindingFragment(vbFactory)
