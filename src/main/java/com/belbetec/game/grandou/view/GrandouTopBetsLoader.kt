/*
 * Converts top-bet responses into display rows and stores them as the view state's top bets. The
 * currency comes from the first response only and is applied to every row. Each response becomes
 * one TopBet whose details describe a single turn and list its per-number bets.
 */
package com.belbetec.game.grandou.view

import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.playerapp.base.api.model.grandou.GrandouTopBetResponse
import com.belbetec.playerapp.base.api.model.grandou.getDisplayName
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import java.math.RoundingMode

internal suspend fun GrandouViewModel.onTopBetsLoaded(topBets: List<GrandouTopBetResponse>) {
    // An empty list returns early, so the previous top bets stay in place.
    val currency = topBets.firstOrNull()
        ?.let { balancesDataSource.makeCurrency(it.currency) }
        ?: return

    val displayBets = topBets.mapNotNull { topBet ->
        val number = GrandouNumber.fromValue(topBet.details.winningSymbol) ?: return@mapNotNull null
        val bets = topBet.details.bets.mapNotNull {
            val type = GrandouNumber.fromValue(it.symbol) ?: return@mapNotNull null
            // The multiplier is prize divided by wager, rounded half-even at the prize's scale;
            // for example, 25.00 / 10.00 gives 2.50, and a null prize gives null.
            GrandouNumberBet(
                betNumber = type,
                wager = it.amount,
                multiplier = it.prize?.divide(it.amount, RoundingMode.HALF_EVEN),
                prize = it.prize
            )
        }

        GrandouBetItem.TopBet(
            userName = topBet.player.getDisplayName(),
            avatarUrl = topBet.player.avatarUrl,
            eventTime = topBet.created,
            details = GrandouTurnDetails(
                numberOfTurns = 1,
                turnNumber = 1,
                winningNumber = number,
                wager = topBet.amount,
                prize = topBet.prize,
                bets = bets.toPersistentList()
            ),
            wager = topBet.amount,
            multiplier = topBet.multiplier,
            prize = topBet.prize,
            currency = currency
        )
    }

    _viewState.update {
        it.copy(topBets = displayBets.toPersistentList())
    }
}
