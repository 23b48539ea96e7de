/*
 * Shows a count on a badge: zero hides it but keeps its space, 1 to 99 shows the number, and
 * anything else, negatives included, shows 99+.
 */
package app.util

import android.view.View
import android.widget.TextView

fun TextView.formatBadgeValue(value: Int) {
    when (value) {
        0 -> {
            this.text = ""
            this.visibility = View.INVISIBLE
        }
        in 1..99 -> {
            this.text = value.toString()
            this.visibility = View.VISIBLE
        }
        else -> {
            this.text = "99+"
            this.visibility = View.VISIBLE
        }
    }
}
