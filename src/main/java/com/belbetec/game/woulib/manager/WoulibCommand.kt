/*
 * Lists crash-round events as a sealed set; only the cash-out event holds mutable state.
 */
package com.belbetec.game.woulib.manager

import java.math.BigDecimal

sealed class WoulibCommand {
    data object CrashEvent : WoulibCommand()
    data object GameStarted : WoulibCommand()
    /**
     * Because executed is a var, it can be flagged in place.
     */
    data class CashedOutEvent(var executed: Boolean = false) : WoulibCommand()
    data class UserWonEvent(val prize: BigDecimal) : WoulibCommand()
}
