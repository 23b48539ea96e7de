/*
 * Draws the error overlay: a full-screen, flat surface whose content is HiLoErrorDialog, which
 * gets the current error, the colour theme and the action callback. Because error.value is read
 * inside the content lambda, changing that state recomposes the dialog with the new error.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belbetec.game.hilo.model.HiLoError
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme

/**
 * Full-screen, half-transparent black overlay shown while an error is visible.
 */
@Composable
internal fun
    /**
     * As an extension on AnimatedVisibilityScope, this can only be called inside AnimatedVisibility
     * content.
     */
    AnimatedVisibilityScope.HiLoErrorSurface(
    onActionTriggered: (HiLoAction) -> Unit,
    colorTheme: HiLoBaseTheme,
    error: MutableState<HiLoError>
) {
    // The fill is ARGB with alpha 0x80, 128 of 255 or about 50% opacity, so the screen behind
    // stays visible. Zero tonal and shadow elevation and no border stop Material3 from tinting or
    // shading the surface, so the colour is drawn exactly as given.
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RectangleShape,
        color = Color(0x80000000),
        contentColor = Color.Unspecified,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
        content = {
            HiLoErrorDialog(
                error = error.value,
                colorTheme = colorTheme,
                onActionTriggered = onActionTriggered
            )
        }
    )
}
