/*
 * Holds a number as typed, with its country and a precomputed validation; empty() gives a blank
 * default-country number that is never valid.
 */
package com.belbetec.common.phone

data class PhoneNumber(
    val phoneNumber: String,
    val country: SupportedCountry,
    val validation: CountryPhoneNumberManager.PhoneValidation
) {
    /**
     * Throws if country.prefix is empty.
     */
    val onlyDigits get() = (country.prefix.first() + phoneNumber).onlyDigits()

    fun isValid() = validation == CountryPhoneNumberManager.PhoneValidation.VALID
    override fun toString(): String {
        return "${country.code}: $phoneNumber"
    }

    companion object {
        fun empty() = PhoneNumber("", SupportedCountry.defaultCountry(), CountryPhoneNumberManager.PhoneValidation.OTHER)
    }
}
