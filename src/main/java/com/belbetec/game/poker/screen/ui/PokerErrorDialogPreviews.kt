/*
 * Renders PokerErrorDialog with the main poker theme and fixed sample errors. One is
 * NonRecoverable with a long multi-sentence message, and one is Recoverable with a short message.
 * In both, the dismiss callback does nothing.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.runtime.Composable
import com.belbetec.game.poker.screen.mainPokerTheme
import com.belbetec.game.poker.screen.model.PokerError

@Suppress("ktlint:standard:function-naming")
object PokerErrorDialogPreviews {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val nonRecoverableErrorPreview:
        @Composable
        () -> Unit =
        @Composable {
            PokerErrorDialog(
                error =
                    PokerError.NonRecoverable(
                        "This is a test error. Super long error message. Super duper long.",
                    ),
                onDismiss = {},
                theme = mainPokerTheme,
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val recoverableErrorPreview:
        @Composable
        () -> Unit =
        @Composable {
            PokerErrorDialog(
                error = PokerError.Recoverable("This is a test error"),
                onDismiss = {},
                theme = mainPokerTheme,
            )
        }
}
