/*
 * Handles every sign-up API failure the same way: loading stops and the code-not-active message is
 * shown, whatever the error holds.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.auth.R
import com.belbetec.common.api.ApiError

internal fun BoardingViewModel.handleSignUpError(e: ApiError) {
    _signInViewState.tryEmit(
        _signInViewState.value.copy(
            isLoading = false,
            errorMessage = stringsProvider.getString(R.string.error_code_is_not_active)
        )
    )
}
