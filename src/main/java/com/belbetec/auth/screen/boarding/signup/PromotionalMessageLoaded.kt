/*
 * Wraps a loaded promotion response in a Loaded status and posts it to the view model's
 * _promotionalMessage for observers.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus

internal class PromotionalMessageLoaded(private val viewModel: SignUpFormViewModel) {
    suspend operator fun invoke(response: PromotionMessageResponse) {
        viewModel._promotionalMessage.postValue(
            PromotionalMessageViewStatus.Loaded(response)
        )
    }
}
