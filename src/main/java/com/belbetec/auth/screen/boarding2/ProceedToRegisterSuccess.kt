/*
 * A success callback for proceeding to register that takes the push-notification response and
 * discards it.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.auth.api.model.UserPushNotificationResponse

internal object ProceedToRegisterSuccess : (UserPushNotificationResponse) -> Unit {
    override fun invoke(response: UserPushNotificationResponse) = Unit
}
