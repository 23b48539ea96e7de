/*
 * Header events, where GettingResultError carries the Throwable, Won carries the prize as a
 * BigDecimal, and the rest hold no data.
 */
package com.belbetec.game.slots.screen.model

import java.math.BigDecimal

sealed class SlotsHeaderEvent {
    data object ReadyToPlay : SlotsHeaderEvent()
    data object GettingResult : SlotsHeaderEvent()
    data class GettingResultError(val error: Throwable) : SlotsHeaderEvent()
    data object Lost : SlotsHeaderEvent()
    data class Won(val prize: BigDecimal) : SlotsHeaderEvent()
}
