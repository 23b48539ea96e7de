/*
 * Supplies the crash controls panel title style: Material titleMedium with the onSurface color and
 * a 14 sp line height, resolved from the current theme when invoked.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal val CrashControlsPanelTitleMediumStyle: @Composable () -> TextStyle = {
    MaterialTheme.typography.titleMedium.copy(
        color = MaterialTheme.colorScheme.onSurface,
        lineHeight = 14.sp,
    )
}
