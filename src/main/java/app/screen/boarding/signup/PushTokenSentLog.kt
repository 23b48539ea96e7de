/*
 * Writes a fixed debug message under the PUSH tag reporting a sent token.
 */
package app.screen.boarding.signup

import android.util.Log

fun pushTokenSentLog() {
    Log.d("PUSH", "Token sent")
}
