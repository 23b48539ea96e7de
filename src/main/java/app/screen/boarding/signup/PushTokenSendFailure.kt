/*
 * Logs a failed push token send at debug level under the PUSH tag, with the error's message.
 */
package app.screen.boarding.signup

import android.util.Log
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage

fun pushTokenSendFailure(error: ApiError) {
    Log.d("PUSH", "Token sending failed: ${error.errorMessage()}")
}
