/*
 * Stateless validator that accepts amount text only if it parses as a decimal above zero;
 * unparseable text such as "abc" reports ZeroOrLess.
 */
package com.belbetec.business.validate

import java.math.BigDecimal

object TopUpAmountFormValidator : FormValidator<String, TopUpAmountFormValidation> {

    override fun validate(value: String): TopUpAmountFormValidation {
        val amount = value.toBigDecimalOrNull() ?: return TopUpAmountFormValidation.ZeroOrLess
        if (amount <= BigDecimal.ZERO) return TopUpAmountFormValidation.ZeroOrLess
        return TopUpAmountFormValidation.Valid
    }
}
