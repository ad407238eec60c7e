/*
 * Adds an abstract view-model property to the layout-based fragment base.
 */
package com.lanrolor.fantasyhouse.base

import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(layoutID: Int) : BaseFragment(layoutID) {

    abstract val viewModel: VM
}
