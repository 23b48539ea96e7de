/*
 * Models each row of a Grandou bet list as one sealed type: date headers that group entries, the
 * user's own bets, and other players' top bets. MyBet and TopBet pass their time, wager, prize and
 * currency up to the shared MyBetItem and TopBetItem bases. Generic bet-list code and exhaustive
 * Grandou `when` checks can both handle them.
 */
package com.belbetec.game.grandou.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

sealed interface GrandouBetItem {
    data class GroupHeader(
        val date: Date
    ) : GrandouBetItem

    data class MyBet(
        val eventTime: Date?,
        override val wager: BigDecimal,
        override val prize: BigDecimal?,
        val numberOfTurns: Int,
        val currency: CurrencyViewCurrency,
        val turnsDetails: ImmutableList<GrandouTurnDetails>
    ) : MyBetItem(eventTime, wager, prize, currency),
        GrandouBetItem

    /**
     * Unlike MyBet, which keeps a list of turn details, a top bet carries the details of a single
     * turn.
     */
    data class TopBet(
        val userName: String,
        val avatarUrl: String?,
        val eventTime: Date?,
        val details: GrandouTurnDetails,
        override val wager: BigDecimal,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency
    ) : TopBetItem(eventTime, avatarUrl, userName, wager, multiplier, prize, currency),
        GrandouBetItem
}
