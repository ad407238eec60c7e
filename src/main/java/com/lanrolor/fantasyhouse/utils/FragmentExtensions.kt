/*
 * Fragment shortcuts for preferences, toasts, colours, starting activities and view models. Each
 * reaches the host through requireContext or requireActivity, which throw while the fragment is
 * detached.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Uses the same default preferences as the Context helpers, so values are shared across the app.
 */
fun Fragment.getPrefBoolean(key: String, defValue: Boolean = false) = requireContext().getPrefBoolean(key, defValue)

fun Fragment.putPrefBoolean(key: String, value: Boolean) = requireContext().putPrefBoolean(key, value)

fun Fragment.getPrefInt(key: String, defValue: Int = 0) = requireContext().getPrefInt(key, defValue)

/**
 * Both toasts use the short duration.
 */
fun Fragment.toast(message: CharSequence) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

fun Fragment.toast(@StringRes message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

/**
 * Resolves the colour against the host's theme on newer platforms.
 */
fun Fragment.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/** Starts T with each pair put as an extra of its intent. */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(requireContext(), T::class.java).putExtras(bundleOf(*params)))

/** The view model that this fragment shares with the other fragments of its activity. */
fun <T : ViewModel> Fragment.getViewModelOfActivity(clazz: Class<T>) = getViewModel(requireActivity(), clazz)
