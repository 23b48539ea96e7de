/*
 * Wraps libphonenumber's PhoneNumberUtil to build dialing prefixes, take the national part of a
 * number and check whether a number fits a two-letter region. validatePhoneNumber runs a length
 * check before parsing, then requires the parsed region to match and the number type to be mobile.
 * It reports the first failing step as a PhoneValidation value.
 */
package com.belbetec.base.phone

import com.belbetec.base.util.onlyDigits

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class CountryPhoneNumberManager(val phoneUtil: PhoneNumberUtil) {
    fun phonePrefixInt(countryCode: String): Int {
        // Gives the calling code for a region, for example 55 for BR; libphonenumber returns 0 for
        // an unknown region.
        return phoneUtil.getCountryCodeForRegion(countryCode)
    }
    fun phonePrefix(countryCode: String): String {
        return "+${phonePrefixInt(countryCode)}"
    }
    fun phoneNumberWithPrefix(countryCode: String, phone: String?): String {
        if (phone == null) {return ""}
        // The prefix carries no plus, so region HT with "12-34" becomes "5091234".
        return "${phonePrefixInt(countryCode)}${phone.onlyDigits()}"
    }

    fun getNationalNumber(phoneNumber: String): String {
        // A leading plus lets parse work with a null region by reading the first digits as the
        // country code.
        val withPlus = if (phoneNumber.startsWith("+")) phoneNumber else "+$phoneNumber"
        var result = phoneNumber
        try {
            val number = phoneUtil.parse(withPlus, null)
            result = number.nationalNumber.toString()
        } catch (e: io.michaelrocks.libphonenumber.android.NumberParseException) {}
        return result
    }

    fun validatePhoneNumberCountry(phoneNumber: PhoneNumber): Boolean? {
        // Fewer than four digits yields null instead of a true or false verdict.
        if (phoneNumber.onlyDigits.length < 4) {return null}
        return try {
            val number = phoneUtil.parse(phoneNumber.phoneNumber, phoneNumber.countryCode)
            // True only when the region libphonenumber infers from the number equals the given
            // code; any parse failure gives false.
            phoneUtil.getRegionCodeForNumber(number) == phoneNumber.countryCode
        } catch (error: io.michaelrocks.libphonenumber.android.NumberParseException) {false}
    }

    fun validatePhoneNumber(phoneNumber: PhoneNumber): PhoneValidation {
        return validatePhoneNumber(phoneNumber.phoneNumber, phoneNumber.countryCode)
    }
    fun validatePhoneNumber(phoneNumber: String, countryCode: String): PhoneValidation {
        val phone = if (phoneNumber.startsWith("+")) phoneNumber else "+" + phoneNumber
        // Limits count the digits and the added plus, so 8 to 15 characters including it pass.
        val phoneLength = phone.onlyDigits().length + 1
        // For example "+1234567" has 7 digits, counts as 8 and passes, while "+123456" counts as 7
        // and is TOO_SHORT.
        if (phoneLength < 8) {
            return PhoneValidation.TOO_SHORT
        } else if (phoneLength > 15) {
            return PhoneValidation.TOO_LONG
        }
        try {
            val number = phoneUtil.parse(phone, countryCode)
            // The region is checked before validity, so a valid number from another region reports
            // NOT_BELONGS_TO_COUNTRY.
            if (phoneUtil.getRegionCodeForNumber(number) != countryCode) {
                return PhoneValidation.NOT_BELONGS_TO_COUNTRY
            }
            return if (phoneUtil.isValidNumber(number)) {
                // FIXED_LINE_OR_MOBILE is accepted together with MOBILE; every other type of a
                // valid number is NOT_A_MOBILE_NUMBER.
                if (listOf(PhoneNumberUtil.PhoneNumberType.MOBILE, PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)
                            .contains(phoneUtil.getNumberType(number))) {
                    PhoneValidation.VALID
                } else {
                    PhoneValidation.NOT_A_MOBILE_NUMBER
                }
            } else {
                // OTHER covers both invalid numbers and parse failures.
                PhoneValidation.OTHER
            }
        } catch (error: io.michaelrocks.libphonenumber.android.NumberParseException) {
            return PhoneValidation.OTHER
        }
    }

    enum class PhoneValidation {
        VALID,
        TOO_SHORT,
        TOO_LONG,
        NOT_A_MOBILE_NUMBER,
        NOT_BELONGS_TO_COUNTRY,
        OTHER
    }
}
