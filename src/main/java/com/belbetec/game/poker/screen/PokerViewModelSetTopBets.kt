/*
 * Maps top-bet responses to poker bet items and publishes them by replacing the value of the view
 * model's top-25 bets holder. Each response yields one item whose single game comes from its first
 * bet's details.
 */
package com.belbetec.game.poker.screen

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.topbet.SlotsTopBetResponse
import com.belbetec.game.poker.screen.model.PokerBet.PokerBetItem
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.toCardList

internal suspend fun PokerViewModel.setTopBets(
    list: List<SlotsTopBetResponse>
) {
    val bets = _top25Bets
    bets.value = list.map {
        val bet = it.details?.bets?.firstOrNull()
        val winningCells = orElse(bet?.winningCells?.map { it.reelIndex }, emptyList())
        // A missing combination, or a name that is not in the enum, falls back to POKER_NO_PAIR.
        val pce = PokerCombinationEnum.fromName(bet?.winningCombination)
        // Flattens the result rows into one card list, or null when details or result is missing,
        // before toCardList pairs it with the winning reel indexes.
        val cardsAll = it.details?.result?.flatten()
        val list = cardsAll.toCardList(winningCells)
        // The item's multiplier goes through orZero, while the game receives the response's
        // multiplier as is.
        PokerBetItem(
            firstName = it.player.firstName,
            lastName = it.player.lastName,
            avatarUrl = it.player.avatarUrl,
            nickname = it.player.nickname,
            phone = it.player.phone,
            amount = it.amount,
            multiplier = it.multiplier.orZero(),
            prize = it.prize,
            checkoutId = it.checkoutId,
            created = it.created,
            currency = balancesDataSource.makeCurrency(it.currency),
            games = listOf(
                PokerGameItem(
                list,
                pce,
                it.prize,
                it.multiplier,
                it.amount
            ))
        )
    }
}
