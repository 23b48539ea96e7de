/*
 * Converts a dp value to pixels with this context's display metrics and keeps the fractional part.
 */
package com.belbetec.playerapp.base.util

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(valueInDp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, resources.displayMetrics)
}
