package com.belbetec.game.woulib.screen.home

import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.woulib.manager.CrashGameError
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.moduleCrash
import com.belbetec.game.woulib.screen.home.compose.CrashGameAction
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 56, Crash (Woulib), through moduleCrash's view model and session manager against the
 * stand-in's crash socket: the configuration as the screen loads it, a bet in the waiting room,
 * the cash-out while the multiplier rises, paid as the bet times the multiplier.
 */
@RunWith(RobolectricTestRunner::class)
class CrashGameJobTest : LiveGamesTestBase(moduleCrash) {

    private var opened: CrashGameViewModel? = null

    /** Leaves the game as the screen's onStop does: the socket closes and the countdown stops. */
    @After
    fun leaveGame() {
        opened?.stop()
    }

    private fun openGame(): CrashGameViewModel {
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java)
                .updateWoulibConfiguration(CrashGameType.Woulib)
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val viewModel = KoinJavaComponent.get<CrashGameViewModel>(CrashGameViewModel::class.java, null) {
            parametersOf(CrashGameType.Woulib)
        }
        opened = viewModel
        viewModel.start()
        awaitUntil(15_000) { viewModel.connectionState.value == WoulibConnectionState.Connected }
        return viewModel
    }

    /** Waits for a waiting room with time left to bet in. */
    private fun awaitWaitingRoom(viewModel: CrashGameViewModel) = awaitUntil(30_000) {
        (viewModel.woulibGameState.value.gameState as? WoulibGeneralGameState.WaitingRoom)?.secondsLeft.let { it != null && it >= 3 }
    }

    @Test
    fun `job 56 - a bet placed in the waiting room is cashed out at bet times the multiplier`() {
        val crash = server.state.crash
        synchronized(crash) {
            crash.waitMs = 4_000
            crash.nextCrashPoint = 50.0
        }
        val viewModel = openGame()
        val form = { viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET1) }
        awaitUntil { form().wager.compareTo(BigDecimal(25)) == 0 }
        awaitWaitingRoom(viewModel)
        val pointsBefore = player.points

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(100)))
        awaitUntil { form().pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)

        awaitUntil(20_000) {
            viewModel.woulibGameState.value.gameState is WoulibGeneralGameState.GameIsRunning &&
                (viewModel.woulibGameState.value.multiplier ?: BigDecimal.ONE) > BigDecimal("1.05")
        }
        val cashBefore = player.cash
        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(100)))
        awaitUntil { form().pendingBet?.cashOutState is WoulibCashOutState.CashedOut }

        val cashedOut = form().pendingBet!!.cashOutState as WoulibCashOutState.CashedOut
        val bet = synchronized(crash) { crash.bets.last() }
        assertEquals("CASHED_OUT", bet.status)
        assertEquals(25.0 * bet.multiplier!!, cashedOut.prize.toDouble(), 0.01)
        assertEquals(bet.multiplier!!, cashedOut.multiplier.toDouble(), 0.001)
        assertEquals(cashBefore + cashedOut.prize.toDouble(), player.cash, 0.01)
    }

    @Test
    fun `a wager above what the player can play is refused before anything is sent`() {
        player.points = 10.0
        val betsBefore = synchronized(server.state.crash) { server.state.crash.bets.size }
        val viewModel = openGame()
        awaitWaitingRoom(viewModel)

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(2)))
        awaitUntil { viewModel.viewState.value.error is StateEventWithContentTriggered }
        assertEquals(CrashGameError.InsufficientFunds, (viewModel.viewState.value.error as StateEventWithContentTriggered).content)
        assertNull(viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET1).pendingBet)
        assertEquals(betsBefore, synchronized(server.state.crash) { server.state.crash.bets.size })
    }
}
