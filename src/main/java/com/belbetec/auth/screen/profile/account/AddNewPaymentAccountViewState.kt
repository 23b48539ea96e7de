/*
 * Holds one immutable snapshot of the add-payment-account screen: the selectable methods, the
 * chosen one, the typed and parsed phone number, loading, validity and error values, and two
 * events that start as consumed.
 */
package com.belbetec.auth.screen.profile.account

import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.common.api.ApiError
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.consumed

data class AddNewPaymentAccountViewState(
    val paymentMethods: List<ProfileItemAccountType> = emptyList(),
    val selectedPaymentMethod: ProfileItemAccountType? = null,
    val phoneNumberRaw: String = "",
    val phoneNumber: PhoneNumber = PhoneNumber.empty(),
    val isLoading: Boolean = false,
    val isValid: Boolean = false,
    val error: ApiError? = null,
    val closeEvent: StateEvent = consumed,
    val askPinCodeEvent: StateEvent = consumed
)
