/*
 * Tracks a reprint request as undefined, loading, failed with an ApiError, or ticket loaded; the
 * last two carry a mutable executed flag.
 */
package com.belbetec.papersale.base.model

import com.belbetec.common.api.ApiError

sealed class ViewStateReprint {
    object Undefined : ViewStateReprint()
    object Loading : ViewStateReprint()
    data class Failed(var e: ApiError, var executed: Boolean = false) : ViewStateReprint()
    data class TicketLoaded(var executed: Boolean = false) : ViewStateReprint()

}
