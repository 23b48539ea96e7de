/*
 * Handles the case of no payment account by logging a debug message and then calling onFinish.
 */
package com.belbetec.game.woulib.manager

import android.util.Log

internal class CrashPaymentNoAccountHandler(private val onFinish: () -> Unit) {

    suspend operator fun invoke() {
        Log.d("SSS", "No account")
        onFinish()
    }
}
