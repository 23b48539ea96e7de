/*
 * Builds a WindowSizeInfo from the current configuration's screen size in dp, and can only be
 * called from a composable.
 */
@file:JvmName("WindowSizeInfoKt")

package com.belbetec.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun computeWindowSizeClasses(): WindowSizeInfo {
    // Reading this composition local ties the result to configuration changes such as rotation.
    val configuration = LocalConfiguration.current

    val height = configuration.screenHeightDp.dp
    val width = configuration.screenWidthDp.dp

    return WindowSizeInfo(width, height)
}
