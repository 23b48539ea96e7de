/*
 * Exposes a one-way phone-verification signal that starts as null and becomes true once posted,
 * from any thread via postValue.
 */
package app.business.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserActivationNotifier {
    private val _phoneNumberVerified = MutableLiveData<Boolean>(null)
    val phoneNumberVerified: LiveData<Boolean> = _phoneNumberVerified

    fun postPhoneNumberVerifiedEvent() {
        _phoneNumberVerified.postValue(true)
    }
}
