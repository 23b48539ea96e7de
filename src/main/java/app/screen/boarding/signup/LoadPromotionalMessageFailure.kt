/*
 * Records a failed promotional message load by posting an Error state that wraps the ApiError.
 */
package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus.Error
import com.belbetec.common.api.ApiError

/**
 * Records a loaded promotional message by posting a Loaded state that wraps the response, so
 * observers of the promotional message state can show it.
 */
private fun SignUpFormViewModel.loadPromotionalMessageFailure(error: ApiError) {
    _promotionalMessage.postValue(Error(error))
}
