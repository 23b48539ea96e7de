/*
 * Holds the amount and PIN code entered for one payment method, identified by its key, and
 * validates them on demand.
 */
package com.belbetec.screen.tab.topup.methods

import com.belbetec.business.validate.TopUpAmountAndPinFormValidation
import com.belbetec.business.validate.TopUpAmountFormValidation
import com.belbetec.business.validate.TopUpAmountFormValidator
import com.belbetec.business.validate.TopUpFormValidator

data class TopUpPaymentMethodState(
    val key: TopUpPaymentMethodKey,
    val amount: String,
    val pinCode: String
) {

    /**
     * Recomputed on every read from the pair amount to pinCode, so it always reflects the current
     * field values.
     */
    val amountAndPinValidation: TopUpAmountAndPinFormValidation
        get() = TopUpFormValidator.validate(amount to pinCode)

    /**
     * Checks the amount alone, also recomputed on every read.
     */
    val amountValidation: TopUpAmountFormValidation
        get() = TopUpAmountFormValidator.validate(amount)

}
