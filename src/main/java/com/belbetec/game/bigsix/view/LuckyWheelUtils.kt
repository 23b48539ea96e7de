/*
 * Converts dp to pixels with the device's display metrics, e.g. 10dp becomes 20px at density 2.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.util.TypedValue

/** Unit conversion for [LuckyWheelView]'s default sizes. */
object LuckyWheelUtils {

    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
