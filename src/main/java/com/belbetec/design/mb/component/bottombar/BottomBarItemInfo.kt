/*
 * Holds one bottom bar entry's title, drawable icon and typed key.
 */
package com.belbetec.design.mb.component.bottombar

import androidx.annotation.DrawableRes

data class BottomBarItemInfo<T>(
    val title: String,
    @DrawableRes
    val icon: Int,
    val key: T,
)
