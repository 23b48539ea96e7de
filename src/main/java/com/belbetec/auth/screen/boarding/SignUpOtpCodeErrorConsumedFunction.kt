/*
 * A no-argument callback that calls the same onOtpCodeErrorConsumed method as its sign-in
 * counterpart.
 */
package com.belbetec.auth.screen.boarding

internal class SignUpOtpCodeErrorConsumedFunction(
    private val viewModel: BoardingViewModel,
): () -> Unit {
    override fun invoke() {
        viewModel.onOtpCodeErrorConsumed()
    }
}
