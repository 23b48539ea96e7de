package com.belbetec.design.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This many sp, undoing the user's font scale: the text keeps its designed size whatever the
 * system font size setting is.
 */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

val Double.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
