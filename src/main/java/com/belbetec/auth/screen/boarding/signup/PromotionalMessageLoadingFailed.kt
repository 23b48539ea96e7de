/*
 * Wraps the ApiError from a failed promotion load in an Error status and posts it to
 * _promotionalMessage.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus
import com.belbetec.common.api.ApiError

internal class PromotionalMessageLoadingFailed(private val viewModel: SignUpFormViewModel) {
    suspend operator fun invoke(e: ApiError) {
        viewModel._promotionalMessage.postValue(
            PromotionalMessageViewStatus.Error(e)
        )
    }
}
