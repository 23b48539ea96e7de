/*
 * Shows or hides the soft keyboard through the window insets controller, as extensions on View,
 * Dialog, Context, Fragment and Activity. Context and Fragment variants find the activity and call
 * its version, and getActivity unwraps ContextWrapper chains to reach the hosting activity. The
 * null-safe variants do nothing when no activity or window is found.
 */
package com.belbetec.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Acts on the hosting activity's window with this view passed to the controller.
 */
fun View.showKeyboard() {
  context.getActivity()?.window?.let {
    WindowCompat.getInsetsController(
      it,
      this
    ).show(WindowInsetsCompat.Type.ime())
  }
}

fun View.hideKeyboard() {
  context.getActivity()?.window?.let {
    WindowCompat.getInsetsController(
      it,
      this
    ).hide(WindowInsetsCompat.Type.ime())
  }
}

fun Dialog.showKeyboard() = window?.let {
  WindowCompat.getInsetsController(it, it.decorView).show(WindowInsetsCompat.Type.ime())
}

/**
 * This goes through View.hideKeyboard, so it acts on the window of the activity found from the
 * decor view's context, not on the dialog's own window.
 */
fun Dialog.hideKeyboard() = window?.decorView?.hideKeyboard()

fun Context.showKeyboard() = getActivity()?.showKeyboard()

fun Context.hideKeyboard() = getActivity()?.hideKeyboard()

fun Fragment.showKeyboard() = activity?.showKeyboard()

fun Fragment.hideKeyboard() = activity?.hideKeyboard()

fun Activity.showKeyboard() {
  WindowCompat.getInsetsController(
    window,
    window.decorView
  ).show(WindowInsetsCompat.Type.ime())
}

fun Activity.hideKeyboard() {
  WindowCompat.getInsetsController(
    window,
    window.decorView
  ).hide(WindowInsetsCompat.Type.ime())
}

/**
 * Recurses through baseContext links. For example, a ContextThemeWrapper around an Activity yields
 * that Activity, while an Application context ends at null.
 */
fun Context.getActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.getActivity()
  else -> null
}
