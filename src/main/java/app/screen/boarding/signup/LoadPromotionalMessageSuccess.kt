package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.PromotionalMessageViewStatus.Loaded
import com.belbetec.auth.api.model.PromotionMessageResponse

/**
 * postValue may be called off the main thread; observers receive the value there.
 */
private fun SignUpFormViewModel.loadPromotionalMessageSuccess(response: PromotionMessageResponse) {
    _promotionalMessage.postValue(Loaded(response))
}
