/*
 * Holds reassignable composable lambdas rendering Keno2ErrorDialog with fixed messages, a no-op
 * dismiss and MainKeno2Theme, one per error kind.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.Composable
import com.belbetec.game.keno2.screen.model.Keno2Error

object Keno2ErrorDialogLambdas
{
    // This message is long, while the recoverable variant below uses a short one.
    internal var nonRecoverableErrorPreview: @Composable () -> Unit = {
        Keno2ErrorDialog(error = Keno2Error.NonRecoverable("This is a test error. Super long error message. Super duper long."), onDismiss = {}, colorTheme = MainKeno2Theme)
    }

    internal var recoverableErrorPreview: @Composable () -> Unit = {
        Keno2ErrorDialog(error = Keno2Error.Recoverable("This is a test error"), onDismiss = {}, colorTheme = MainKeno2Theme)
    }
}
