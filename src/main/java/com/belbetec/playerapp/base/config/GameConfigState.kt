/*
 * Models a game configuration's load lifecycle; the data-less states are typed with Nothing, so
 * the covariant out T lets them stand for any GameConfigState<T>.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiError

sealed class GameConfigState<out T> {

    data object NotInitialized : GameConfigState<Nothing>()
    data object Loading : GameConfigState<Nothing>()
    data object NotAvailable : GameConfigState<Nothing>()
    data class Available<out T>(val configuration: T) : GameConfigState<T>()
    data class Failed(val error: ApiError) : GameConfigState<Nothing>()
}
