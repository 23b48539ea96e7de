/*
 * Takes a push-notification response and discards it with no effect.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.auth.api.model.UserPushNotificationResponse

internal object PushRegistrationIgnored {
    operator fun invoke(response: UserPushNotificationResponse) = Unit
}
