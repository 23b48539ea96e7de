/*
 * Exposes the current phone number as a StateFlow, plus a PhoneNumberUtil, and takes raw typed
 * text through onPhoneNumberChanged.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.common.phone.PhoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.flow.StateFlow

interface Boarding2VM {

    val phoneNumber: StateFlow<PhoneNumber>

    val phoneNumberUtil: PhoneNumberUtil

    fun onPhoneNumberChanged(number: String)

}
