/*
 * Pairs a raw phone string with its region code; onlyDigits is recomputed on each read.
 */
package com.belbetec.base.phone

import com.belbetec.base.util.onlyDigits

class PhoneNumber(val phoneNumber: String, val countryCode: String) {
    val onlyDigits get() = phoneNumber.onlyDigits()
    override fun toString(): String {
        return "$countryCode: $phoneNumber"
    }
}
