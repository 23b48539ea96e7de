/*
 * Turns the player's bet groups into a display list of date headers followed by bet items. Bets
 * are bucketed by result and by an event time snapped down to the round length, which is read from
 * the manager's game state. Each bucket becomes one header plus its bets.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.base.util.orElse
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.playerapp.base.api.model.dominos.DominoesMyBet
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupedBetsFlow(
    private val list: Flow<List<DominoesMyBet>>,
    private val self: DominoesGameSessionManagerImpl
) : Flow<List<DominoesBetItem>> {
    override suspend fun collect(collector: FlowCollector<List<DominoesBetItem>>) {
        // Flattens all groups into one bet list first, so buckets can span groups. groupBy keeps
        // the order in which keys first appear, and a bet with no event time uses the current
        // time.
        list.collect { betList ->
            collector.emit(
                betList.flatMap { betGroup -> betGroup.bets }
                    .groupBy { bet ->
                        bet.eventTime.orElse(Date())
                            .toInstant()
                            .truncatedTo(ChronoUnit.SECONDS)
                            .atZone(ZoneId.systemDefault())
                            .toLocalDateTime().truncatedTo(ChronoUnit.SECONDS).let { ldt ->
                                val roundSeconds = (self._gameState.value.roundDurationMillis / 1000).coerceAtLeast(1)
                                // Only the seconds field is floored, never minutes. With a round
                                // of 15000 ms, second 37 becomes 37 / 15 * 15 = 30. A round of 90
                                // s gives 0 for every second, and coerceAtLeast(1) stops a
                                // division by zero for rounds under one second.
                                bet.result to ldt.withSecond(
                                    ldt.second / roundSeconds *
                                            roundSeconds
                                )
                            }
                    }
                    .flatMap { (resultAndBetListTime, betList) ->
                        listOf(
                            DominoesBetItem.GroupHeader(
                                resultAndBetListTime.second.toLocalDate().atStartOfDay()
                                    .toLocalDate()
                            ),
                        ) + with(self) { betList.toMyBets() }
                    }
                    .distinct()
            )
        }
    }
}
