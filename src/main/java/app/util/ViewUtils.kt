/*
 * Converts dp to pixels with the context's own display metrics, keeping the fractional result.
 */
package app.util

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(valueInDp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    valueInDp,
    resources.displayMetrics
)
