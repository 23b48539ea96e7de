/*
 * Collapses a flat list of bet items into the view state's bet history. Bets are grouped by game,
 * and each game yields a header dated to the start of the day of its earliest bet, plus one
 * summary item. The result is deduplicated and then replaces myBetsHistory in a single state
 * update.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.isZero
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

internal class DiceRollBetHistoryCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<List<DiceRollBetHistory.Item>> {
    override suspend fun emit(betHistory: List<DiceRollBetHistory.Item>) {
        viewModel._viewState.update { diceRollState ->
            diceRollState.copy(
                // One day header plus one summary item per game; the summary is built from per-side totals
                myBetsHistory = betHistory
                    .groupBy { item -> item.gameId }
                    .flatMap { entry ->
                        val created = entry.value.minOf { item -> item.created }
                        // Groups a game's bets by the side in each bet's first detail, so every
                        // item needs at least one detail. Wagers are summed per side, multiplier
                        // and currency come from the side's first item, and a zero prize total
                        // becomes null.
                        val details = entry.value.groupBy { item -> item.details.first().diceRollSide }
                            .map { (side, items) ->
                                DiceRollBetSideDetails(
                                    diceRollSide = side,
                                    wager = items.sumOf { item -> item.wager },
                                    prize = items.sumOf { item -> item.prize ?: BigDecimal.ZERO }.takeUnless(BigDecimal::isZero),
                                    multiplier = items.first().details.first().multiplier,
                                    currency = items.first().currency,
                                )
                            }
                        // Each game emits its own header, so games on the same day produce headers
                        // that compare equal. distinct keeps only the first of them. For example,
                        // two games on one day give header, item, item, in the order the groups
                        // first appear.
                        listOf(
                            DiceRollBetHistory.Header(
                                date = created.atStartOfDay(),
                            ),
                            DiceRollBetHistory.Item(
                                avatarUrl = null,
                                userName = null,
                                gameId = entry.key,
                                created = created,
                                wager = details.sumOf { detail -> detail.wager },
                                prize = details.sumOf { detail -> detail.prize ?: BigDecimal.ZERO }.takeUnless(BigDecimal::isZero),
                                currency = details.first().currency,
                                results = entry.value.first().results,
                                details = details.toPersistentList(),
                            ),
                        )
                    }.distinct().toPersistentList(),
            )
        }
    }
}
