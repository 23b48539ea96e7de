/*
 * Builds the sign-in PIN screen. Error and success events come from the shared SignInViewState,
 * and entered PINs and event consumption go back to BoardingViewModel.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

internal class BoardingPinComposable(
    private val viewModel: BoardingViewModel,
    private val onRecoveryPinPressed: () -> Unit,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Both event reads subscribe to the state, so a new SignInViewState recomposes the screen.
        // The method references are remembered per viewModel so they keep one identity across
        // recompositions, while the recovery callback passes through unchanged.
        BoardingPinScreenContent(
            pinValidationFailedEvent = signInViewState.value.pinErrorEvent,
            pinValidationSuccessfulEvent = signInViewState.value.pinSuccessEvent,
            onPinCodeErrorConsumed = remember(viewModel) { viewModel::onPinCodeErrorConsumed },
            onPinCodeConsumed = remember(viewModel) { viewModel::onPinCodeConsumed },
            onPinEntered = remember(viewModel) { viewModel::onPinEnteredForSignIn },
            onRecoveryPinPressed = onRecoveryPinPressed,
        )
    }
}
