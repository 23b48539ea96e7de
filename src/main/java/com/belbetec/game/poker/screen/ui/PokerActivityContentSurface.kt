/*
 * Dims the whole screen with a half-transparent black surface and, when errorState holds a
 * PokerError, centers a PokerErrorDialog over it. Dismissing the dialog reports the error kind
 * through onActionTriggered, then clears the shared state so the dialog goes away.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.PokerBaseTheme
import com.belbetec.game.poker.screen.model.PokerError

@Composable
internal fun AnimatedVisibilityScope.PokerActivityContentSurface(
    onActionTriggered: (PokerAction) -> Unit,
    colorTheme: PokerBaseTheme,
    errorState: MutableState<PokerError?>,
) {
    // The dim layer is drawn whether or not an error is set; only the dialog depends on
    // errorState.
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RectangleShape,
        color = Color.Black.copy(alpha = .5f),
        contentColor = Color.Unspecified,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Reading errorState.value here subscribes this composable, so the null written in
            // onDismiss removes the dialog on recomposition.
            errorState.value?.let { error ->
                PokerErrorDialog(
                    error = error,
                    onDismiss = {
                        when (errorState.value) {
                            is PokerError.NonRecoverable ->
                                onActionTriggered(PokerAction.OnNonRecoverableErrorReacted)

                            is PokerError.Recoverable ->
                                onActionTriggered(PokerAction.OnRecoverableErrorReacted)

                            // The state is read again at dismiss time, so if it was already
                            // cleared no action is sent.
                            null -> Unit
                        }
                        errorState.value = null
                    },
                    colorTheme = colorTheme,
                )
            }
        }
    }
}
