/*
 * Shows a full-screen half-transparent overlay that displays the current bingo error, if there is
 * one, as a centred dialog. BingoAnimatedSurface holds the action callback, the theme and the
 * error state, and its Content wraps BingoSurfaceContent in a borderless Surface. The error state
 * is shared with whoever created it: a non-null value shows the dialog, and dismissing the dialog
 * writes null back before the matching action is sent.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoError

internal class BingoAnimatedSurface(
    private val onActionTriggered: (BingoAction) -> Unit,
    private val colorTheme: BingoBaseTheme,
    private val error: MutableState<BingoError?>
) {

    /**
     * Content is an extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content block; the body never uses the scope itself.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RectangleShape,
            // Half-transparent black overlay
            color = Color(0x80000000),
            contentColor = Color.Unspecified,
        ) {
            BingoSurfaceContent(
                onActionTriggered = onActionTriggered,
                colorTheme = colorTheme,
                error = error,
            )
        }
    }

}

/**
 * The error's dialog in the middle of the screen. Dismissing it clears the held error and tells
 * the view model: a recoverable error is only closed, a non-recoverable one closes the game.
 */
@Composable
internal fun BingoSurfaceContent(
    onActionTriggered: (BingoAction) -> Unit,
    colorTheme: BingoBaseTheme,
    error: MutableState<BingoError?>,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Reading error.value here makes this composition observe the state, so setting it to null
        // on dismiss removes the dialog. While it is null, only the empty dimmed Box is drawn.
        error.value?.let { shown ->
            BingoErrorDialog(
                error = shown,
                onDismiss = {
                    error.value = null
                    onActionTriggered(
                        if (shown is BingoError.NonRecoverable) BingoAction.OnNonRecoverableErrorReacted
                        else BingoAction.OnRecoverableErrorReacted
                    )
                },
                colorTheme = colorTheme,
            )
        }
    }
}
