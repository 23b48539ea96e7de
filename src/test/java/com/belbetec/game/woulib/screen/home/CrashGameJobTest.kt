package com.belbetec.game.woulib.screen.home

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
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
 * Job 57, Crash Cup, through moduleCrash's view model and session manager on the cup's socket of
 * the stand-in, with its leaderboard, and the crash form's wager rule (job 56 itself runs through
 * CrashActivity in CrashActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class CrashGameJobTest : LiveGamesTestBase(moduleCrash) {

    private var opened: CrashGameViewModel? = null

    /** Leaves the game as the screen's onStop does: the socket closes and the countdown stops. */
    @After
    fun leaveGame() {
        opened?.stop()
    }

    private fun openGame(type: CrashGameType = CrashGameType.Woulib): CrashGameViewModel {
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java)
                .updateWoulibConfiguration(type)
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        opened?.stop()
        val viewModel = KoinJavaComponent.get<CrashGameViewModel>(CrashGameViewModel::class.java, null) {
            parametersOf(type)
        }
        opened = viewModel
        viewModel.start()
        awaitUntil { viewModel.connectionState.value == WoulibConnectionState.Connected }
        return viewModel
    }

    /** Waits for a waiting room with time left to bet in. */
    private fun awaitWaitingRoom(viewModel: CrashGameViewModel) = awaitUntil {
        (viewModel.woulibGameState.value.gameState as? WoulibGeneralGameState.WaitingRoom)?.secondsLeft.let { it != null && it >= 3 }
    }

    @Test
    fun `job 57 - a Crash Cup round is played in points and its prize leads the leaderboard`() {
        val cup = server.state.crashCup
        synchronized(cup) {
            cup.waitMs = 4_000
            cup.nextCrashPoint = 5.0
        }
        val viewModel = openGame(CrashGameType.WoulibCup)
        awaitUntil { TabBarItem.MyBets in viewModel.viewState.value.tabBarItems }
        val form = { viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET2) }
        awaitUntil { form().wager.compareTo(BigDecimal(50)) == 0 }
        awaitWaitingRoom(viewModel)
        synchronized(cup) { cup.nextCrashPoint = 5.0 }

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET2, BigDecimal(100)))
        awaitUntil { form().pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
        assertEquals(CurrencyViewCurrency.Points, (form().pendingBet!!.betState as WoulibPlacedBetState.BetAccepted).currency)
        awaitUntil {
            viewModel.woulibGameState.value.gameState is WoulibGeneralGameState.GameIsRunning &&
                (viewModel.woulibGameState.value.multiplier ?: BigDecimal.ONE) > BigDecimal("1.05")
        }
        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET2, BigDecimal(100)))
        awaitUntil { form().pendingBet?.cashOutState is WoulibCashOutState.CashedOut }
        val prize = (form().pendingBet!!.cashOutState as WoulibCashOutState.CashedOut).prize
        assertEquals(50.0 * synchronized(cup) { cup.bets.last().multiplier!! }, prize.toDouble(), 0.01)

        // The leaderboard (the cup's top-bets tab) is loaded as the game opens: open it again.
        val again = openGame(CrashGameType.WoulibCup)
        awaitUntil { again.viewState.value.topBets.isNotEmpty() }
        val leader = again.viewState.value.topBets.first()
        assertEquals(player.userId, leader.userId)
        assertEquals(1, leader.place)
        assertEquals(prize.toDouble(), leader.score.toDouble(), 0.01)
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
