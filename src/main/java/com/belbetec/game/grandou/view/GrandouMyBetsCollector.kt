/*
 * Rebuilds the my-bets list as day groups. Bets are bucketed by the start of their event day, then
 * flattened with the newest day first, each bucket preceded by a header row, and the result
 * replaces the view state's list.
 */
package com.belbetec.game.grandou.view

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.game.grandou.model.GrandouBetItem
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.Date

internal class GrandouMyBetsCollector(
    private val viewModel: GrandouViewModel
) : FlowCollector<List<GrandouBetItem.MyBet>> {

    override suspend fun emit(value: List<GrandouBetItem.MyBet>) {
        val groupedByDate = mutableMapOf<Date, MutableList<GrandouBetItem.MyBet>>()
        for (bet in value) {
            // A bet without an event time is filed under the current day.
            val startOfDay = bet.eventTime.orElse(Date()).atStartOfDay()

            groupedByDate.getOrPut(startOfDay) { mutableListOf() }.add(bet)
        }

        val result = mutableListOf<GrandouBetItem>()
        // Bets keep their incoming order within a day; for example, bets on days 3, 1, 3 give
        // header 3, both day-3 bets, header 1, then its bet.
        for (date in groupedByDate.keys.sortedDescending()) {
            result.add(GrandouBetItem.GroupHeader(date))
            result.addAll(groupedByDate[date].orEmpty())
        }

        viewModel._viewState.update {
            it.copy(myBets = result.toPersistentList())
        }
    }
}
