/*
 * Adds an abstract view-model property to the binding-based activity base.
 */
package com.lanrolor.fantasyhouse.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>() {

    abstract val viewModel: VM
}
