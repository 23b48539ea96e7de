/*
 * Validates a pair of amount text and PIN text, checking the amount first so an amount failure
 * takes priority over a missing PIN.
 */
package com.belbetec.business.validate

import java.math.BigDecimal

object TopUpFormValidator : FormValidator<Pair<String, String>, TopUpAmountAndPinFormValidation> {

    override fun validate(value: Pair<String, String>): TopUpAmountAndPinFormValidation {
        // The first element is the amount, the second is the PIN.
        val (topUpAmount, pin) = value
        val amount =
            topUpAmount.toBigDecimalOrNull() ?: return TopUpAmountAndPinFormValidation.ZeroOrLess
        if (amount <= BigDecimal.ZERO) return TopUpAmountAndPinFormValidation.ZeroOrLess
        // A PIN made only of whitespace counts as not entered.
        if (pin.isBlank()) return TopUpAmountAndPinFormValidation.NoPinEntered
        return TopUpAmountAndPinFormValidation.Valid
    }
}
