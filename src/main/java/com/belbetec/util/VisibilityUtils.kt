package com.belbetec.util

import android.view.View

/**
 * Shows the view when visible is true, else removes it from the layout (GONE).
 */
fun View.visibleElseGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
