/*
 * Tracks a tickets operation as loading, accepted, or failed with an ApiError and a mutable
 * executed flag.
 */
package com.belbetec.papersale.base.model

import com.belbetec.common.api.ApiError

sealed class TicketsOperationViewState {
    object Loading : TicketsOperationViewState()
    object Accepted : TicketsOperationViewState()
    data class Failed(var e: ApiError, var executed: Boolean = false) : TicketsOperationViewState()
}
