/*
 * Shows a dialog for the current slots error, held in a shared mutable state, and clears that
 * state when the dialog is dismissed. Both error kinds use the same SlotsErrorDialog and differ
 * only in which SlotsAction the dismissal reports.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

@Composable
internal fun ErrorDialogContent(
    errorState: MutableState<SlotsError?>,
    colorTheme: SlotBaseTheme,
    onActionTriggered: (SlotsAction) -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        // A null state renders nothing, so setting the state back to null is what hides the
        // dialog.
        errorState.value?.let { error ->
            when (error) {
                is SlotsError.NonRecoverable,
                is SlotsError.Recoverable,
                -> SlotsErrorDialog(
                    error = error,
                    onDismiss = {
                        when (errorState.value) {
                            is SlotsError.NonRecoverable -> {
                                onActionTriggered(SlotsAction.OnNonRecoverableErrorReacted)
                            }

                            is SlotsError.Recoverable -> {
                                onActionTriggered(SlotsAction.OnRecoverableErrorReacted)
                            }

                            // The state is read again when the dialog is dismissed. If it is
                            // already null, no action is sent, but the trailing let still sets it
                            // to null after every branch.
                            null -> {}
                        }.let { errorState.value = null }
                    },
                    colorTheme = colorTheme,
                )
            }
        }
    }
}
