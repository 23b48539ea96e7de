/*
 * Logs the API error at debug level under the "Woulib" tag, then starts the manager's STOMP client
 * regardless of the error.
 */
package com.belbetec.game.woulib.manager

import android.util.Log
import com.belbetec.common.api.ApiError

class LoadGameSessionErrorHandler(private val manager: WoulibGameSessionManagerImpl) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        Log.d("Woulib", "ERROR: ${error}")
        manager.startSTOMPClient()
    }
}
