/*
 * Implements phone prefixing and validation on libphonenumber's PhoneNumberUtil. makePhoneNumber
 * first builds the prefixed digit string with phoneNumberWithPrefix. validatePhoneNumber then adds
 * a "+" where needed, checks the length and parses against the country's region. It then checks
 * masks, region, validity and mobile type, in that order. getNationalNumber and
 * validatePhoneNumberCountry parse on their own and turn parse failures into a fallback value.
 */
package com.belbetec.common.phone

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class CountryPhoneNumberManagerImpl(
    override val phoneUtil: PhoneNumberUtil
) : CountryPhoneNumberManager {

    override fun phonePrefixInt(countryCode: String): Int {
        return phoneUtil.getCountryCodeForRegion(countryCode)
    }

    override fun phonePrefix(countryCode: String): String {
        return "+" + phonePrefixInt(countryCode)
    }

    override fun phoneNumberWithPrefix(country: SupportedCountry, phone: String?): String {
        if (phone == null) return ""
        val prefix = phonePrefixInt(country.code)
        // Yields the prefix followed by the digits, without a "+"; e.g. BR and "(11) 9876" give
        // "55119876". For DO the first mask replaces the numeric prefix, or nothing is prepended
        // when masks is empty.
        return "${if (country.code == "DO") country.masks.firstOrNull() ?: "" else prefix}${phone.onlyDigits()}"
    }

    override fun getNationalNumber(phoneNumber: String): String {
        // Parsing with a null region needs a leading "+"; on failure the input is returned as
        // given, without the added "+".
        val phoneNumberWithPrefix = if (phoneNumber.startsWith("+")) phoneNumber else "+"+phoneNumber
        return try {
            phoneUtil.parse(phoneNumberWithPrefix, null).nationalNumber.toString()
        } catch (e: NumberParseException) {
            phoneNumber
        }
    }

    override fun validatePhoneNumberCountry(phoneNumber: PhoneNumber): Boolean? {
        // Null means there are too few digits to judge; a parse failure reports false.
        if (phoneNumber.onlyDigits.length < 4) {
            return null
        }
        return try {
            val numberProto = phoneUtil.parse(phoneNumber.phoneNumber, phoneNumber.country.code)
            return phoneUtil.getRegionCodeForNumber(numberProto) == phoneNumber.country.code
        } catch (e: NumberParseException) {
            false
        }
    }

    override fun validatePhoneNumber(phoneNumber: PhoneNumber): CountryPhoneNumberManager.PhoneValidation = validatePhoneNumber(phoneNumber.phoneNumber, phoneNumber.country)

    override fun validatePhoneNumber(phoneNumber: String, country: SupportedCountry): CountryPhoneNumberManager.PhoneValidation {
        val phone = if (phoneNumber.startsWith("+")) phoneNumber else "+$phoneNumber"
        val phonePrefix = phonePrefix(country.code)
        // A number that does not already start with this country's prefix gets the prefix plus its
        // digits; e.g. "11 9876-5432" for BR becomes "+551198765432", length 13 under the rule
        // below.
        val phoneWithPrefix = if (phone.startsWith(phonePrefix)) phone else "$phonePrefix${phoneNumber.onlyDigits()}"

        // Both limits count the "+" and the digits, not separators left in a number that already
        // had its prefix.
        val phoneLength = phoneWithPrefix.onlyDigits().length + 1
        if (phoneLength < 8) {
            return CountryPhoneNumberManager.PhoneValidation.TOO_SHORT
        }
        if (phoneLength > 15) {
            return CountryPhoneNumberManager.PhoneValidation.TOO_LONG
        }
        return try {
            val numberProto = phoneUtil.parse(phoneWithPrefix, country.code)
            val onlyDigits = phoneNumber.onlyDigits()
            // Masks are matched against the digits of the input as given, so they apply to
            // whatever prefix that input carries; empty masks skip this check.
            if (country.masks.isNotEmpty() && !country.masks.any { onlyDigits.startsWith(it) })
                return CountryPhoneNumberManager.PhoneValidation.NOT_BELONGS_TO_COUNTRY
            if (phoneUtil.getRegionCodeForNumber(numberProto) != country.code
            ) return CountryPhoneNumberManager.PhoneValidation.NOT_BELONGS_TO_COUNTRY
            // A parsed number that libphonenumber judges invalid falls through to OTHER, as does a
            // parse failure.
            if (phoneUtil.isValidNumber(numberProto)) {
                when (phoneUtil.getNumberType(numberProto)) {
                    in arrayOf(
                        PhoneNumberUtil.PhoneNumberType.MOBILE,
                        PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                    ) -> return CountryPhoneNumberManager.PhoneValidation.VALID
                    else -> {
                        //these prefixes are accepted even when not reported as mobile
                        if (phoneWithPrefix.onlyDigits().startsWith("50929")) return CountryPhoneNumberManager.PhoneValidation.VALID;
                        if (phoneWithPrefix.onlyDigits().startsWith("50928")) return CountryPhoneNumberManager.PhoneValidation.VALID;
                        // Any other type on a valid number, such as FIXED_LINE, is rejected.
                        return CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER
                    }
                }
            }
            return CountryPhoneNumberManager.PhoneValidation.OTHER
        } catch (e: NumberParseException) {
            CountryPhoneNumberManager.PhoneValidation.OTHER
        }
    }

    override fun makePhoneNumber(phoneNumber: String, country: SupportedCountry): PhoneNumber {
        return PhoneNumber(phoneNumber, country, validatePhoneNumber(phoneNumberWithPrefix(country, phoneNumber), country))
    }
}
