/*
 * When sign-up validation fails, writes a copy of the sign-in state that stops loading and sets
 * the code-not-active error text.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.auth.R
import com.belbetec.common.api.ApiError

internal class ValidateSignUpFailed(
    private val viewModel: Boarding2ViewModel,
) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // Every error gets the same message, whatever the error holds.
        viewModel._signInViewState.tryEmit(
            viewModel._signInViewState.value.copy(
                isLoading = false,
                signUpError = viewModel.stringsProvider.getString(R.string.error_code_is_not_active),
            )
        )
    }
}
