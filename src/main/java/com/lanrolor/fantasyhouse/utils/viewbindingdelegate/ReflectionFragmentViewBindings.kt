package com.lanrolor.fantasyhouse.utils.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

object ReflectionFragmentViewBindings {

    fun <F : Fragment, T : ViewBinding> viewBindingFragment(
        fragment: F,
        viewBinder: (F) -> T
    ): ReadOnlyProperty<F, T> = fragment.viewBindingFragment(viewBinder)
}
