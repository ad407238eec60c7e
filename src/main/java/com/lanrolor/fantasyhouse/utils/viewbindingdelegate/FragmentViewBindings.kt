package com.lanrolor.fantasyhouse.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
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
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        return viewBinder(thisRef).also {
            binding = it
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
}

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ReadOnlyProperty<F, T> = FragmentViewBindingProperty { fragment: F -> vbFactory(viewProvider(fragment)) }

/**
 * Binds through the binding class's static bind(View).
 */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T
    }

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    viewBindingFragment(vbFactory)
