package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Reading signInViewState.value here subscribes this composable to the state, so each new
 * SignInViewState recomposes the OTP content.
 */
internal class BoardingOtpScreenComposable(
    private val viewModel: BoardingViewModel,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        BoardingOTPScreenContent(
            viewState = signInViewState.value,
            resendOtpSms = remember(viewModel) { viewModel::resendOtpSms },
            onOtpConsumed = remember(viewModel) { viewModel::onOtpConsumed },
            onOtpEntered = remember(viewModel) { viewModel::onOtpEntered },
            onOtpFailureDialogDismissed = remember(viewModel) { viewModel::onOtpFailureDialogDismissed },
        )
    }
}
