package com.belbetec.auth.screen.boarding

import com.belbetec.common.phone.PhoneNumber

/** Sign-up is possible with a valid number, the flag set and a 4-character code. */
internal suspend fun isSignUpAvailable(
    phoneNumber: PhoneNumber,
    enabled: Boolean,
    smsCode: String,
): Boolean = phoneNumber.isValid() && enabled && smsCode.length == 4
