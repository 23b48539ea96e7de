/*
 * Answers from a boolean resource whether the screen counts as small.
 */
package com.belbetec.common.util

import android.content.Context
import com.belbetec.common.R

fun Context.isSmallScreen(): Boolean {
    return resources.getBoolean(R.bool.smallScreen)
}
