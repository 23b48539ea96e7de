/*
 * Renders the sign-in OTP screen by reading the current sign-in state and passing it, with four
 * callbacks backed by the view model, to BoardingOTPScreenContent.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class BoardingSignInOtpDestination(
    private val viewModel: BoardingViewModel,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Reading the State here subscribes this composable to it, so the screen recomposes
        // whenever the sign-in state changes.
        val signInStateVal = signInViewState.value

        // Each callback is remembered with viewModel as its key, so recompositions reuse the same
        // instance and build a new one only when the view model changes.
        val onOtpCodeEnteredForSignIn = remember(viewModel) { OnOtpCodeEnteredForSignInFunction(viewModel) }
        val onResendOtpForSignIn = remember(viewModel) { ResendOtpForSignInFunction(viewModel) }
        val onSignInOtpSpikeEventConsumed = remember(viewModel) { SignInOtpSpikeEventConsumedFunction(viewModel) }
        val onSignInOtpCodeErrorConsumed = remember(viewModel) { SignInOtpCodeErrorConsumedFunction(viewModel) }

        BoardingOTPScreenContent(
            state = signInStateVal,
            onOtpCodeEntered = onOtpCodeEnteredForSignIn,
            onOtpResendPressed = onResendOtpForSignIn,
            onSignInOTPSpikeEventConsumed = onSignInOtpSpikeEventConsumed,
            onSignInOTPErrorEventConsumed = onSignInOtpCodeErrorConsumed
        )
    }

}
