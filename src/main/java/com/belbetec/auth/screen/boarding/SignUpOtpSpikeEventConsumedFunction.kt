/*
 * A no-argument callback that calls the view model's onSignInOTPSpikeEventConsumed.
 */
package com.belbetec.auth.screen.boarding

internal class SignUpOtpSpikeEventConsumedFunction(
    private val viewModel: BoardingViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onSignInOTPSpikeEventConsumed()
    }
}
