/*
 * Exposes a phone-verification flag as read-only LiveData that starts as null and becomes true
 * once an event is posted.
 */
package com.belbetec.auth.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserActivationNotifier {
    private val _phoneNumberVerified = MutableLiveData<Boolean?>(null)
    val phoneNumberVerified: LiveData<Boolean?> = _phoneNumberVerified

    fun postPhoneNumberVerifiedEvent() {
        _phoneNumberVerified.postValue(true)
    }
}
