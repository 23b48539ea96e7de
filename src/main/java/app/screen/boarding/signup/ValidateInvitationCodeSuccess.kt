package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState.CodeIsValid
import app.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsInvalidError
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.common.api.model.isAgent
import com.belbetec.base.util.onlyDigits

private fun SignUpFormViewModel.validateInvitationCodeSuccess(response: InvitationCodeResponse) {
    val phone: String = response.phone?.onlyDigits() ?: ""
    if (response.role.isAgent()) {
        // if invitation code's user is agent
        // additional check for phone number should be performed
        val enteredPhoneNumber = mobilePhoneNumber.value?.onlyDigits
        // A null entered number never equals the non-null phone string, so the code is rejected.
        if (phone == enteredPhoneNumber) {
            // record user role to the instance of the class
            userRole = response.role
            invitationCodeState.postValue(CodeIsValid())
        } else {
            invitationCodeState.postValue(ValidationCodeIsInvalidError)
        }
    } else {
        // invitation code's user is not an agent
        // phone numbers don't need to be compared
        userRole = response.role
        invitationCodeState.postValue(CodeIsValid())
    }
}
