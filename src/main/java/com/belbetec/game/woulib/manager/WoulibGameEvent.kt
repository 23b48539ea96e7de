/*
 * Models Woulib game updates as a sealed hierarchy, so a `when` over them can cover every case
 * without an else branch. The game events carry bet lists, round ids or multipliers; the bet
 * events report acceptance, rejection or cash-out with amounts and currency.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.api.model.woulib.WoulibBet
import java.math.BigDecimal
import java.util.Date

sealed class WoulibGameEvent {

    data object AwaitingForEvent : WoulibGameEvent()

    data class GameScheduled(
        val startAt: Date,
        val startIn: Int,
        val players: List<WoulibBet>
    ) : WoulibGameEvent()

    /**
     * The multiplier is nullable here, unlike in MultiplierChanged and GameEnded, so consumers
     * must handle a start without one.
     */
    data class GameStarted(
        val id: String,
        val multiplier: BigDecimal?,
        val players: List<WoulibBet>
    ) : WoulibGameEvent()

    data class MultiplierChanged(
        val id:String,
        val multiplier: BigDecimal
    ) : WoulibGameEvent()

    data class GameEnded(
        val id:String,
        val multiplier: BigDecimal
    ) : WoulibGameEvent()

    data class BetRejected(
        val reason: String,
        val externalId: String?
    ) : WoulibGameEvent()

    data class BetAccepted(
        val betId: String,
        val amount: BigDecimal,
        val externalId: String?,
        val currency:String
    ) : WoulibGameEvent()

    data class BetCashedOut(
        val betId: String,
        val userId: Long,
        val amount: BigDecimal,
        val prize: BigDecimal,
        val multiplier: BigDecimal,
        val currency:String
    ) : WoulibGameEvent()
}
