/*
 * Shows a count badge: hidden for zero, the number itself for 1 to 99, and "99+" for any other
 * value, negatives included.
 */
package com.belbetec.playerapp.base.util

import android.view.View
import android.widget.TextView

fun TextView.formatBadgeValue(value: Int) {
    when {
        value == 0 -> {
            this.text = ""
            this.visibility = View.INVISIBLE
        }
        value in 1..99 -> {
            this.text = value.toString()
            this.visibility = View.VISIBLE
        }
        else -> {
            this.text = "99+"
            this.visibility = View.VISIBLE
        }
    }
}
