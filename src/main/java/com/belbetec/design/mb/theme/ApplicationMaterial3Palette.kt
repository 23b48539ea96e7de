/*
 * Supplies Material 3 light and dark color schemes plus typography; typography() is composable, so
 * call it only during composition.
 */
package com.belbetec.design.mb.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

interface ApplicationMaterial3Palette {
    val lightPalette: ColorScheme
    val darkPalette: ColorScheme

    @Composable
    fun typography(): Typography
}
