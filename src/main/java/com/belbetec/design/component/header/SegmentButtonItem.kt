/*
 * Holds an optional text label and an optional drawable resource id for a segment button.
 */
package com.belbetec.design.component.header

import androidx.annotation.DrawableRes

data class SegmentButtonItem(
    val label: String? = null,
    @DrawableRes
    val icon: Int? = null
)
