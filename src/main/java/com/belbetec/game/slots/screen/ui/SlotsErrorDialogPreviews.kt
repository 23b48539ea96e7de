/*
 * Holds composable lambdas that render SlotsErrorDialog with fixed sample errors, a no-op callback
 * and slot3SlotTheme, so the dialog can be viewed without running the game.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.Composable
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme

/**
 * Each preview builds its own SlotsError inside its lambda, so the previews share no state.
 */
object SlotsErrorDialogPreviews {

    // Preview of a non-recoverable error with a long message
    internal val nonRecoverableErrorPreview: @Composable () -> Unit = {
        SlotsErrorDialog(
            SlotsError.NonRecoverable("This is a test error. Super long error message. Super duper long."),
            {},
            slot3SlotTheme
        )
    }

    // Preview of a recoverable error
    internal val recoverableErrorPreview: @Composable () -> Unit = {
        SlotsErrorDialog(
            SlotsError.Recoverable("This is a test error"),
            {},
            slot3SlotTheme
        )
    }
}
