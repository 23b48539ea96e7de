/*
 * Turns the fetched top-bet responses into ranked TopBet items, publishes them to _topBets, and
 * copies the current user's entry, when one is present, into the game state's playerInfo. Woulib
 * games keep each response's own currency through makeCurrency, while every other game type shows
 * Points.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.woulib.WoulibBetStatus
import com.belbetec.common.topbet.TopBetResponse
import com.belbetec.common.topbet.getDisplayName
import com.belbetec.common.util.generateId
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.playerapp.base.api.model.CrashGameType

import java.util.Date

import kotlinx.coroutines.flow.update

internal suspend fun WoulibGameSessionManagerImpl.reloadTop25Step(
    list: List<TopBetResponse>,
) {
    // Read once so every item and the final lookup use the same user id.
    val userId = sessionManager.getSession().profile?.userId
    // Rank follows response order: index 0 becomes rank 1, index 4 becomes rank 5.
    val topBetsList = list.mapIndexed { index, bet ->
        val id = generateId()
        if (gameType == CrashGameType.Woulib) {
            // Here betId and ticketId share one id, and the nested Bet gets its own. playerIndex
            // comes from the list _topBets still holds, before this one is published, so each item
            // carries the user's old position, e.g. 2 if third, or null if absent.
            CrashBetItem.TopBet(
                userId = bet.player.userId,
                displayName = bet.player.getDisplayName(),
                avatarUrl = bet.player.avatarUrl,
                date = Date(),
                bet = CrashBetItem.Bet(
                    id = generateId(),
                    betAmount = bet.amount,
                    multiplier = bet.multiplier,
                    winAmount = bet.prize,
                    currency = makeCurrency(bet.currency),
                    status = WoulibBetStatus.PENDING,
                    userId = bet.player.userId,
                    displayName = bet.player.getDisplayName(),
                    avatarUrl = bet.player.avatarUrl,
                    playerIndex = _topBets.value.indexOfFirst { it.userId == userId }.takeIf { it >= 0 },
                ),
                betId = id,
                null,
                betAmount = bet.amount,
                multiplier = bet.multiplier,
                winAmount = bet.prize,
                currency = makeCurrency(bet.currency),
                status = WoulibBetStatus.PENDING,
                null,
                ticketId = id,
                rank = index + 1,
                prize = bet.prize,
            )
        } else {
            // Unlike the Woulib branch, betId gets a fresh id separate from ticketId.
            val betId = generateId()
            CrashBetItem.TopBet(
                userId = bet.player.userId,
                displayName = bet.player.getDisplayName(),
                avatarUrl = bet.player.avatarUrl,
                date = Date(),
                bet = CrashBetItem.Bet(
                    id = generateId(),
                    betAmount = bet.amount,
                    multiplier = bet.multiplier,
                    winAmount = bet.prize,
                    currency = CurrencyViewCurrency.Points,
                    status = WoulibBetStatus.PENDING,
                    userId = bet.player.userId,
                    displayName = bet.player.getDisplayName(),
                    avatarUrl = bet.player.avatarUrl,
                    playerIndex = _topBets.value.indexOfFirst { it.userId == userId }.takeIf { it >= 0 },
                ),
                betId = betId,
                null,
                betAmount = bet.amount,
                multiplier = bet.multiplier,
                winAmount = bet.prize,
                currency = CurrencyViewCurrency.Points,
                status = WoulibBetStatus.PENDING,
                null,
                ticketId = id,
                rank = index + 1,
                prize = bet.prize,
            )
        }
    }
    // Published before the playerInfo lookup; the new list replaces the previous one as a whole.
    _topBets.tryEmit(topBetsList)
    val playerInfo = topBetsList.firstOrNull { it.userId == userId }
    // When the user is not among the entries, the previous playerInfo is left in place rather than
    // cleared.
    if (playerInfo != null) {
        _woulibGameState.update { it.copy(playerInfo = playerInfo) }
    }
}
