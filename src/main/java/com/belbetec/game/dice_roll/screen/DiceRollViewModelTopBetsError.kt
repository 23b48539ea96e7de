/*
 * Writes the top-bets API error message to the Android error log.
 */
package com.belbetec.game.dice_roll.screen

import android.util.Log
import com.belbetec.common.api.ApiError

/**
 * Log input [ApiError] exception
 */
fun logTopBetsError(error: ApiError) {
    Log.e("Error", error.errorMessage.toString())
}
