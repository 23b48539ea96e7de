/*
 * Contract for view models that hold an observable phone number and a libphonenumber utility, and
 * that take raw phone input changes.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.common.phone.PhoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.flow.StateFlow

interface PhoneNumberVM {

    val phoneNumber: StateFlow<PhoneNumber>

    val phoneNumberUtil: PhoneNumberUtil

    fun onPhoneNumberChanged(number: String)

}
