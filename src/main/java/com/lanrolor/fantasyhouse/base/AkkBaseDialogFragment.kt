/*
 * An abstract subclass of BaseDialogFragment that adds no members of its own.
 */
package com.lanrolor.fantasyhouse.base

abstract class AkkBaseDialogFragment : BaseDialogFragment()
