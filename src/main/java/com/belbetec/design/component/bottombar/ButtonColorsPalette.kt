package com.belbetec.design.component.bottombar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.design.theme.LotoColor

/**
 * Manage the color of the play button.
 *
 * User can override via [get] method if the color set in theme are not good enough.
 */
open class ButtonColorsPalette {
    /**
     * Reads MaterialTheme, so it must be called from inside a composition.
     */
    @Composable
    open operator fun get(playButtonState: PlayButtonState): Color {
        // No else branch, so a new PlayButtonState will not compile until it is mapped here.
        return when (playButtonState) {
            // Only Active and InProgress follow the Material color scheme; the rest use LotoColor.
            PlayButtonState.Active -> MaterialTheme.colorScheme.primary
            PlayButtonState.InProgress -> MaterialTheme.colorScheme.surfaceContainerHigh
            PlayButtonState.Error -> LotoColor.error
            PlayButtonState.TurboModeOn -> LotoColor.primary
            PlayButtonState.TurboModeOff -> LotoColor.lotoGreen
            // Disabled and BlockedPlay share the TurboModeOn color.
            PlayButtonState.Disabled,
            PlayButtonState.BlockedPlay -> LotoColor.primary
        }
    }
}
