/*
 * Handles a failed payment-account request by logging the ApiError at debug level and then
 * finishing.
 */
package com.belbetec.game.woulib.manager

import android.util.Log

import com.belbetec.common.api.ApiError

internal class CrashPaymentErrorHandler(private val onFinish: () -> Unit) {

    suspend operator fun invoke(e: ApiError) {
        Log.d("SSS", e.toString())
        onFinish()
    }
}
