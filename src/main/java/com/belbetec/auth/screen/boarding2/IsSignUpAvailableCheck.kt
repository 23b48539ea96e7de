/*
 * Decides whether sign-up may go ahead: the phone number must be valid, the agreement given and
 * the referral code exactly four characters long.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.common.phone.PhoneNumber

internal class IsSignUpAvailableCheck : suspend (PhoneNumber, Boolean, String) -> Boolean {
    override suspend fun invoke(number: PhoneNumber, isAgree: Boolean, referralCode: String): Boolean {
        return number.isValid() && isAgree && referralCode.length == 4
    }
}
