/*
 * Converts between pixels and dp or sp with the system display metrics. Every result except
 * pxFloat and Float.sp is truncated by toInt.
 */
package com.belbetec.playerapp.base.util

import android.content.res.Resources

/**
 * With a density of 2.0, 25.dp is 12.5, which truncates to 12.
 */
val Int.dp get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px get() = (this * Resources.getSystem().displayMetrics.density ).toInt()

val Float.px get() = (this * Resources.getSystem().displayMetrics.density ).toInt()

val Int.pxFloat get() = (this * Resources.getSystem().displayMetrics.density )

val Int.sp get() = (this * Resources.getSystem().displayMetrics.scaledDensity ).toInt()

val Float.sp get() = (this * Resources.getSystem().displayMetrics.scaledDensity )
