/*
 * Checks a typed money amount against a positive floor and a caller-set balance, returning one of
 * three states.
 */
package com.belbetec.business.validate

import java.math.BigDecimal

class MoneyFieldValidator : FormValidator<String, MoneyFieldValidator.ValidationState> {

    /**
     * Set this before validate; while it stays zero, any positive amount is reported as
     * NotEnoughMoney.
     */
    var availableMoney: BigDecimal = BigDecimal.ZERO

    override fun validate(value: String): ValidationState {
        // Text that does not parse, such as "abc" or "12,5", is reported as ZeroOrLess.
        val amount = value.toBigDecimalOrNull() ?: return ValidationState.ZeroOrLess
        if (amount <= BigDecimal.ZERO) {
            return ValidationState.ZeroOrLess
        }
        if (amount > availableMoney) {
            return ValidationState.NotEnoughMoney
        }

        return ValidationState.Valid
    }

    enum class ValidationState {
        NotEnoughMoney,
        ZeroOrLess,
        Valid
    }
}
