/*
 * Rebuilds the top-25 bets list from server responses and publishes it on the top-bets flow. Each
 * response becomes a TopBet carrying player info, the drawn numbers and a nested Bet. That Bet's
 * card view marks the cells hit by any winning pattern and lists one winning combination per
 * pattern.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoUtils
import com.belbetec.common.util.generateId
import com.belbetec.game.bingo.screen.model.BingoBetItem
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import com.belbetec.playerapp.base.api.model.bingo.BingoTop25BetResponse
import com.belbetec.playerapp.base.api.model.bingo.displayName

internal fun BingoGameSessionManagerImpl.reloadTopBets(list: List<BingoTop25BetResponse>) {
    // The whole list is replaced on each call, and an empty input publishes an empty list.
    _top25Bets.tryEmit(
        list.map {
            // A flattened cell at index i is selected when some pattern cell has row times the
            // outer list count plus column equal to i; on a 5x5 card, row 2 column 3 matches index
            // 13. A fresh bet id is generated on every reload, and a missing card id becomes an
            // empty string. Each combination's prize is the bet amount times its multiplier, so 2
            // at multiplier 10 gives 20.
            BingoBetItem.TopBet(
                userId = it.player.userId,
                userName = it.player.displayName,
                avatarUrl = it.player.avatarUrl,
                eventTime = it.created,
                numbers = BingoUtils.createBingoNumber(it.details.winningNumbers),
                bet = BingoBetItem.Bet(
                    betId = generateId(),
                    wager = it.amount,
                    multiplier = it.multiplier,
                    prize = it.prize,
                    currency = balancesDataSource.makeCurrency(it.currency),
                    card = BingoBetDetailsUI.BingoCard(
                        id = it.details.bet.card.id ?: "",
                        cells = it.details.bet.card.numbers.flatten().mapIndexed { i, n ->
                            BingoCell(
                                number = n,
                                selected = it.details.bet.winningPatterns.any { wp ->
                                    wp.cells.any { cell ->
                                        i == it.details.bet.card.numbers.size * cell.row + cell.column
                                    }
                                }
                            )
                        },
                        emoji = getFinalEmojis(it.details.bet.winningPatterns.isNotEmpty()),
                        winningCombinations = it.details.bet.winningPatterns.map { wp ->
                            BingoBetDetailsUI.WinningCombination(
                                type = wp.type,
                                prize = it.details.bet.amount * wp.multiplier,
                                multiplier = wp.multiplier,
                                color = wp.type.getColor(),
                            )
                        },
                    ),
                ),
            )
        },
    )
}
