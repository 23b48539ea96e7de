/*
 * Logs a fixed success message under the PUSH tag; the response argument is not read.
 */
package app.screen.boarding.signup

import android.util.Log
import com.belbetec.auth.api.model.UserPushNotificationResponse

fun pushTokenSentSuccess(it: UserPushNotificationResponse) {
    Log.d("PUSH", "Token sent Success")
}
