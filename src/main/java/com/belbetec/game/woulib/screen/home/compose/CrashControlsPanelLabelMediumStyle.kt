/*
 * Supplies the crash controls panel label style: Material labelMedium with the onSurface color and
 * a 10 sp font size, resolved from the theme when invoked.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal val CrashControlsPanelLabelMediumStyle: @Composable () -> TextStyle = {
    MaterialTheme.typography.labelMedium.copy(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 10.sp,
    )
}
