/*
 * Logs an API error's message at error level under tag "Error".
 */
package com.belbetec.game.poker.screen

import android.util.Log

import com.belbetec.common.api.ApiError

internal suspend fun logTopBetsError(
    it: ApiError
) {
    Log.e("Error", it.errorMessage.toString())
}
