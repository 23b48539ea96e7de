/*
 * Shows a centered dialog for the crash-game error held in a shared MutableState and reports the
 * dismissal as an action. The three fixed error cases map to string resources, while Recoverable
 * and NonRecoverable supply their own message. On dismiss, the kind of error picks which action is
 * sent. The state is then set to null, so the next recomposition yields no message and no dialog.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belbetec.game.woulib.manager.CrashGameError

private class CrashGameErrorContent(
    private val action: (CrashGameAction) -> Unit,
    private val error: MutableState<CrashGameError?>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            val message: String? = when (val currentError = error.value) {
                null -> null
                CrashGameError.BetAlreadyExist -> stringResource(id = com.belbetec.game.woulib.R.string.error_woulib_bet_already_exist)
                CrashGameError.InsufficientFunds -> stringResource(id = com.belbetec.game.woulib.R.string.error_woulib_insufficient_funds)
                CrashGameError.SystemIsNotAvailable -> stringResource(id = com.belbetec.game.woulib.R.string.error_woulib_unknown_error)
                is CrashGameError.NonRecoverable -> currentError.message
                is CrashGameError.Recoverable -> currentError.message
            }
            message?.let { msg ->
                CrashGameErrorDialog(
                    error = msg,
                    onDismiss = {
                        when (error.value) {
                            // The error is read again at dismiss time rather than captured when
                            // the dialog was built. A null value still sends the recoverable
                            // action, and every case except NonRecoverable counts as recoverable.
                            null, is CrashGameError.Recoverable, CrashGameError.BetAlreadyExist, CrashGameError.InsufficientFunds, CrashGameError.SystemIsNotAvailable -> action.invoke(
                                CrashGameAction.OnRecoverableErrorReacted
                            )
                            is CrashGameError.NonRecoverable -> action.invoke(CrashGameAction.OnNonRecoverableErrorReacted)
                        }
                        error.value = null
                    },
                )
            }
        }
    }
}
