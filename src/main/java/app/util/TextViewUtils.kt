/*
 * Toggles a TextView between editable and read-only by switching focus, clicks and cursor
 * together.
 */
package app.util

import android.widget.TextView

fun TextView.setReadOnly(readOnly: Boolean) {
    isFocusable = !readOnly
    isFocusableInTouchMode = !readOnly
    isClickable = !readOnly
    isLongClickable = !readOnly
    isCursorVisible = !readOnly
}
