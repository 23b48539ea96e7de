/*
 * Converts between dp, px and sp with the system display metrics, truncating to Int except for
 * pxFloat.
 */
package app.util

import android.content.res.Resources

/**
 * Divides pixels by density, so 30 at density 3.0 gives 10.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.pxFloat: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
