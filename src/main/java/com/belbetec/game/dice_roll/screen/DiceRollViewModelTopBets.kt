/*
 * Converts top-bet responses into bet history items and publishes them to the view model's state.
 * Each response becomes one item with exactly one side detail. The user name falls back from
 * nickname to phone to "N/A". The state is written with a compare-and-set retry loop, the same
 * pattern StateCollector uses, so concurrent updates are not overwritten.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.base.util.orElse
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import com.belbetec.game.dice_roll.model.DiceRollSymbolMapper
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTopBetResponse
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import java.math.BigDecimal

/**
 * Maps the loaded top bets to history items and stores them in the view state.
 */
fun DiceRollViewModel.applyTopBets(topBets: List<DiceRollTopBetResponse>) {
    // Result symbols keep their server order when mapped to dice sides. Each item builds its
    // currency through balancesDataSource.
    val items: List<DiceRollBetHistory.Item> = topBets.map { e ->
        val currency = balancesDataSource.makeCurrency(e.currency)
        // The side's wager and prize repeat the item's amount and prize, because each top bet
        // carries exactly one bet side.
        DiceRollBetHistory.Item(
            avatarUrl = e.player.avatarUrl,
            userName = e.player.nickname.orElse(e.player.phone.orElse("N/A")),
            gameId = e.checkoutId.toString(),
            wager = BigDecimal(e.amount),
            prize = BigDecimal(e.prize),
            currency = currency,
            created = e.created,
            results = e.details.result.symbols
                .map { DiceRollSymbolMapper.symbolToDiceSide(it.name) }
                .toPersistentList(),
            details = persistentListOf(
                DiceRollBetSideDetails(
                    diceRollSide = DiceRollSymbolMapper.symbolToDiceSide(e.details.bet.symbol),
                    wager = BigDecimal(e.amount),
                    multiplier = BigDecimal(e.multiplier),
                    prize = BigDecimal(e.prize),
                    currency = currency,
                )
            ),
        )
    }
    // The loop re-reads the state on every attempt and replaces only topBets. Any other field
    // changed concurrently is kept rather than reverted to a stale copy.
    do {
        val currentState = _viewState.value
        val newState = currentState.copy(
            topBets = items.toPersistentList(),
        )

        // This succeeds only if the state still equals the snapshot. Otherwise the loop retries
        // with the newer value.
        if(_viewState.compareAndSet(expect = currentState, update = newState)) {
            break
        }
    } while(true)
}
