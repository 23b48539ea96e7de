/*
 * Only logs the API error at debug level; no state changes.
 */
package com.belbetec.game.woulib.manager

import android.util.Log

import com.belbetec.common.api.ApiError

internal fun WoulibGameSessionManagerImpl.reloadTop25ErrorStep(error: ApiError) {
    Log.d("SSS", error.toString())
}
