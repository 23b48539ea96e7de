/*
 * Declares the phone operations: region dialling prefixes, building and splitting prefixed
 * numbers, and validating a number against a SupportedCountry.
 */
package com.belbetec.common.phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

interface CountryPhoneNumberManager {

    val phoneUtil: PhoneNumberUtil

    fun phonePrefixInt(countryCode: String): Int

    fun phonePrefix(countryCode: String): String

    fun phoneNumberWithPrefix(country: SupportedCountry, phone: String?): String

    fun getNationalNumber(phoneNumber: String): String

    fun validatePhoneNumberCountry(phoneNumber: PhoneNumber): Boolean?

    fun validatePhoneNumber(phoneNumber: PhoneNumber): PhoneValidation

    fun validatePhoneNumber(phoneNumber: String, country: SupportedCountry): PhoneValidation

    fun makePhoneNumber(phoneNumber: String, country: SupportedCountry): PhoneNumber

    /**
     * Validation outcomes; only VALID makes PhoneNumber.isValid return true.
     */
    enum class PhoneValidation {
        VALID, TOO_SHORT, TOO_LONG, NOT_A_MOBILE_NUMBER, NOT_BELONGS_TO_COUNTRY, OTHER
    }
}
