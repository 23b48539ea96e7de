package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiResult

private fun <T: Any> ApiResult<T>.mapToConfig(): GameConfigState<T> {
    return when (this) {
        // Complete has no data, so it maps to NotAvailable. This when needs no else, so a new
        // ApiResult subtype must be handled here before it compiles.
        ApiResult.Complete -> GameConfigState.NotAvailable
        is ApiResult.Error -> GameConfigState.Failed(this.error)
        is ApiResult.Success -> GameConfigState.Available(this.data)
    }
}
