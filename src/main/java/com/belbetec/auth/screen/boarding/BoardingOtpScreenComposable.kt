/*
 * Builds the sign-up OTP screen from a shared view-model state and four callbacks that each wrap
 * the same BoardingViewModel. The screen reports code entry, resend taps and consumed one-off
 * events back through them.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Binds the sign-up OTP route. Reading signInViewState.value here subscribes this composable to
 * the state, so each new SignInViewState recomposes the OTP content.
 */
internal class BoardingOtpScreenComposable(
    private val viewModel: BoardingViewModel,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Each callback is created inside remember keyed on viewModel, so recompositions reuse the
        // same instance and a new one is built only when the view model changes.
        BoardingOTPScreenContent(
            state = signInViewState.value,
            onOtpCodeEntered = remember(viewModel) { OnOtpCodeEnteredForSignUpFunction(viewModel) },
            onOtpResendPressed = remember(viewModel) { ResendOtpForSignUpFunction(viewModel) },
            onSignInOTPSpikeEventConsumed = remember(viewModel) { SignUpOtpSpikeEventConsumedFunction(viewModel) },
            onSignInOTPErrorEventConsumed = remember(viewModel) { SignUpOtpCodeErrorConsumedFunction(viewModel) },
        )
    }
}
