/*
 * Maps each kind of dominoes error to the text the dialog shows and reports its dismissal back as
 * an action.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belbetec.game.dominos.R
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesError
import com.belbetec.game.dominos.ui.components.DominoesErrorDialog

/**
 * Shows the held error in a DominoesErrorDialog. Dismissing a NonRecoverable error reports
 * OnNonRecoverableErrorReacted, every other one OnRecoverableErrorReacted.
 */
@Composable
fun dominoesErrorDialog(
    onActionTriggered: (DominoesAction) -> Unit,
    theme: DominoesBaseTheme,
    errorState: DominoesError?,
) {
    // The when covers every DominoesError subtype, so a new subtype fails to compile until it is
    // given a message here.
    val message = when (errorState) {
        // No error held: return before composing anything, so no dialog appears.
        null -> return
        is DominoesError.Recoverable -> errorState.message
        is DominoesError.NonRecoverable -> errorState.message
        // These two kinds carry no text and take it from string resources, the second from the
        // common module's.
        DominoesError.InsufficientFunds -> stringResource(R.string.error_dominoes_insufficient_funds)
        DominoesError.ConnectionErrorRecoverable -> stringResource(com.belbetec.common.R.string.error_general_no_internet_connection)
    }
    DominoesErrorDialog(
        errorMessage = message,
        onDismiss = {
            onActionTriggered(
                if (errorState is DominoesError.NonRecoverable) DominoesAction.OnNonRecoverableErrorReacted
                else DominoesAction.OnRecoverableErrorReacted
            )
        },
        colorTheme = theme,
    )
}
