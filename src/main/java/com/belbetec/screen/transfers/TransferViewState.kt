/*
 * Describes the screen state for sending money to a phone number: the raw text inputs beside the
 * parsed phone number, the amount validation result, loading and validity flags, and the event
 * fields.
 */
package com.belbetec.screen.transfers

import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import java.math.BigDecimal

/**
 * Every field has a default, so TransferViewState() is an empty form in which each event field
 * starts consumed and amountValidation starts null.
 */
data class TransferViewState(
    val availableToTransfer: String = "",
    val phoneNumberRaw: String = "",
    val phoneNumber: PhoneNumber = PhoneNumber.empty(),
    val amountRaw: String = "",
    val amountValidation: MoneyFieldValidator.ValidationState? = null,
    val isLoading: Boolean = false,
    val isValid: Boolean = false,
    val openCountryPicker: StateEventWithContent<OpenCountryPickerEvent> = consumed(),
    val askPinCodeEvent: StateEventWithContent<Pair<BigDecimal, String>> = consumed(),
    val transferResult: StateEventWithContent<TransferResult> = consumed(),
    val validatePhoneNumber: StateEvent = consumed,
)
