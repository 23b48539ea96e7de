/*
 * Result of checking a top-up amount together with a PIN; isValid is true only for Valid.
 */
package com.belbetec.business.validate

sealed class TopUpAmountAndPinFormValidation : TopUpFormValidation {

    override fun isValid(): Boolean {
        return this is Valid
    }

    data object Valid : TopUpAmountAndPinFormValidation()

    data object ZeroOrLess : TopUpAmountAndPinFormValidation()

    data object NoPinEntered : TopUpAmountAndPinFormValidation()
}
