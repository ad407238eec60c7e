/*
 * Offers the lambda factory as a plain function on an object, passing the fragment in as the
 * extension's receiver.
 */
package com.lanrolor.fantasyhouse.utils.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

object ReflectionFragmentViewBindings {

    fun <T : ViewBinding> viewBindingFragment(
        fragment: Fragment,
        viewBinder: (Fragment) -> T
    ): ReadOnlyProperty<Fragment, T> = fragment.viewBindingFragment(viewBinder)
}
