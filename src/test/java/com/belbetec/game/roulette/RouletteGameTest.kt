package com.belbetec.game.roulette

import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.RouletteGameState
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Jobs 49 and 50: a round of full and of mini roulette through moduleRoulette's view model. */
@RunWith(RobolectricTestRunner::class)
class RouletteGameTest : WheelGamesTestBase(moduleRoulette) {

    private fun viewModel(type: RouletteType): RouletteViewModel =
        KoinJavaComponent.get(RouletteViewModel::class.java, null) { parametersOf(type) }

    private fun RouletteViewModel.ready() = awaitUntil { gameState.value == RouletteGameState.PickingNumbers && wager.value != null }

    private fun RouletteViewModel.drawShown(): RouletteGameState.ShowingDrawResult {
        awaitUntil { gameState.value !is RouletteGameState.Loading && gameState.value != RouletteGameState.PickingNumbers }
        return gameState.value as? RouletteGameState.ShowingDrawResult ?: error("state ${gameState.value}")
    }

    @Test
    fun fullRouletteRedOnARedNumberPaysTwiceTheWagerAsCash() {
        val vm = viewModel(RouletteType.Regular)
        vm.ready()
        val wager = vm.wager.value!!.value
        server.state.roulette.nextNumbers += "1"

        vm.makeBetOn(RouletteBetType.RED)
        vm.play(false)
        val shown = vm.drawShown()

        assertEquals(RouletteNumber.N_1, shown.draw.winningNumber)
        assertEquals(0, BigDecimal(wager * 2).compareTo(shown.draw.prize))
        assertEquals(500.0 - wager, player.points, 0.001)
        assertEquals(wager * 2.0, player.cash, 0.001)
    }

    @Test
    fun miniRouletteLosingBetTakesTheWagerAndEmptiesTheTable() {
        val vm = viewModel(RouletteType.Mini)
        vm.ready()
        val wager = vm.wager.value!!.value
        server.state.miniRoulette.nextNumbers += "5"

        vm.makeBetOn(RouletteBetType.ZERO)
        vm.play(false)
        val shown = vm.drawShown()

        assertEquals(RouletteNumber.N_5, shown.draw.winningNumber)
        assertEquals(0, BigDecimal.ZERO.compareTo(shown.draw.prize))
        assertEquals(emptyList<Any>(), vm.bets.value)
        assertEquals(500.0 - wager, player.points, 0.001)
    }

    @Test
    fun aStakeAboveTheBalanceIsRefusedBeforeAnyCall() {
        player.points = 1.0
        val vm = viewModel(RouletteType.Mini)
        vm.ready()

        vm.makeBetOn(RouletteBetType.RED)
        vm.play(false)
        awaitUntil { vm.gameState.value == RouletteGameState.NoEnoughBalance }

        assertEquals(0, server.state.miniRoulette.checkouts)
        assertEquals(1.0, player.points, 0.001)
    }

    @Test
    fun playWithAnEmptyTableSendsNothing() {
        val vm = viewModel(RouletteType.Regular)
        vm.ready()

        vm.play(false)

        assertEquals(RouletteGameState.PickingNumbers, vm.gameState.value)
        assertEquals(0, server.state.roulette.checkouts)
        assertEquals(500.0, player.points, 0.001)
    }
}
