/*
 * Result of checking a top-up amount alone; isValid is true only for the Valid object.
 */
package com.belbetec.business.validate

sealed class TopUpAmountFormValidation : TopUpFormValidation {

    override fun isValid(): Boolean {
        return this is Valid
    }

    data object Valid : TopUpAmountFormValidation()

    data object ZeroOrLess : TopUpAmountFormValidation()
}
