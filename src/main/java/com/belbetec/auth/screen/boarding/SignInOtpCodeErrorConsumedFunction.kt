/*
 * A no-argument callback that marks the OTP code error as consumed in the view model.
 */
package com.belbetec.auth.screen.boarding

internal class SignInOtpCodeErrorConsumedFunction(
    private val viewModel: BoardingViewModel,
): () -> Unit {
    override fun invoke() {
        viewModel.onOtpCodeErrorConsumed()
    }
}
