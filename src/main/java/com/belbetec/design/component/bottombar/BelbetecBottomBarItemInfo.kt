/*
 * Pairs a title and a drawable resource id with a key of caller-chosen type T; equality compares
 * all three.
 */
package com.belbetec.design.component.bottombar

import androidx.annotation.DrawableRes

data class BelbetecBottomBarItemInfo<T>(
    val title: String,
    @DrawableRes val icon: Int,
    val key: T
)
