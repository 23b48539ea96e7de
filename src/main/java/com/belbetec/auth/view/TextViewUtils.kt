/*
 * Switches focus, click, long-click and cursor flags together, turning read-only on or off.
 */
package com.belbetec.auth.view

import android.widget.TextView

fun TextView.setReadOnly(readOnly: Boolean) {
    this.isFocusable = !readOnly
    this.isFocusableInTouchMode = !readOnly
    this.isClickable = !readOnly
    this.isLongClickable = !readOnly
    this.isCursorVisible = !readOnly
}
