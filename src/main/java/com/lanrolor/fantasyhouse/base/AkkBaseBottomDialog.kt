/*
 * An abstract bottom dialog base that adds nothing to BaseBottomDialog.
 */
package com.lanrolor.fantasyhouse.base

import com.lanrolor.fantasyhouse.ui.widget.dialog.BaseBottomDialog

abstract class AkkBaseBottomDialog : BaseBottomDialog()
