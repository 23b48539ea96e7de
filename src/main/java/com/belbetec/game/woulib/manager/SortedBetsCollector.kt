/*
 * Turns each upstream item list into Bet items, emitting one downstream list per upstream
 * emission.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem

internal class SortedBetsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem.Bet>>,
    private val impl: WoulibGameSessionManagerImpl
) : kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem>> {
    override suspend fun emit(value: List<CrashBetItem>) {
        // toBets receives sortPlayers' output, so the order sortPlayers produces reaches
        // downstream.
        downstream.emit(impl.toBets(impl.sortPlayers(value)))
    }
}
