package com.belbetec.game.hilo.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.hilo.model.GameFlow
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoConnectionState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoError
import com.belbetec.game.hilo.moduleHilo
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 60, Hi-Lo, through moduleHilo's view model and session manager against the stand-in's
 * Hi-Lo socket: the configuration as the screen loads it, a bet on an offer of the open round,
 * and the round's end paying the bet times the offer's odd.
 */
@RunWith(RobolectricTestRunner::class)
class HiLoJobTest : LiveGamesTestBase(moduleHilo) {

    private var opened: HiLoViewModel? = null

    /** Leaves the game as the activity's onStop does: the socket closes. */
    @After
    fun leaveGame() {
        opened?.stop()
    }

    private fun openGame(): HiLoViewModel {
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateHiLoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val viewModel = KoinJavaComponent.get<HiLoViewModel>(HiLoViewModel::class.java)
        opened = viewModel
        viewModel.start()
        awaitUntil(15_000) { viewModel.viewState.value.connectionState == HiLoConnectionState.Connected }
        return viewModel
    }

    /** Waits for an open round with time left to bet in. */
    private fun awaitOpenRound(viewModel: HiLoViewModel) = awaitUntil(30_000) {
        val state = viewModel.viewState.value
        state.gameFlow == GameFlow.GAME_STARTED && state.buttonOffer.red != null &&
            (state.closeTime?.time ?: 0L) - System.currentTimeMillis() > 3_000
    }

    @Test
    fun `job 60 - a bet on red is paid at its odd when a red card is drawn`() {
        synchronized(server.state.hilo) { server.state.hilo.roundMs = 6_000 }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        awaitUntil { state().wagerSelected?.compareTo(BigDecimal(25)) == 0 }
        awaitOpenRound(viewModel)
        synchronized(server.state.hilo) { server.state.hilo.nextCard = "B1" }
        val pointsBefore = player.points
        val odd = state().buttonOffer.red!!.offer.odd

        viewModel.onActionTriggered(HiLoAction.OnBetSelected(HiLoBetKey.RED))
        awaitUntil { state().buttonOffer.red?.status == HiLoBetButtonOffer.Status.Accepted }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)
        val cashBefore = player.cash

        awaitUntil(15_000) { state().endGameEvent is StateEventWithContentTriggered }
        val end = (state().endGameEvent as StateEventWithContentTriggered<HiLoEndGameEvent>).content
        assertEquals(listOf(HiLoBetKey.RED), end.winBets)
        assertEquals(25.0 * odd.toDouble(), end.prize.toDouble(), 0.01)
        assertEquals(cashBefore + end.prize.toDouble(), player.cash, 0.01)
    }

    @Test
    fun `a bet on red is reported lost, with no prize, when a black card is drawn`() {
        synchronized(server.state.hilo) { server.state.hilo.roundMs = 6_000 }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        awaitUntil { state().wagerSelected != null }
        awaitOpenRound(viewModel)
        synchronized(server.state.hilo) { server.state.hilo.nextCard = "B3" }
        val cashBefore = player.cash

        viewModel.onActionTriggered(HiLoAction.OnBetSelected(HiLoBetKey.RED))
        awaitUntil { state().buttonOffer.red?.status == HiLoBetButtonOffer.Status.Accepted }
        awaitUntil(15_000) { state().endGameEvent is StateEventWithContentTriggered }
        val end = (state().endGameEvent as StateEventWithContentTriggered<HiLoEndGameEvent>).content
        assertEquals(listOf(HiLoBetKey.RED), end.loseBets)
        assertTrue(end.winBets.isEmpty())
        assertEquals(0, end.prize.signum())
        assertEquals(cashBefore, player.cash, 0.001)
    }

    @Test
    fun `a wager above the balance is refused before anything is sent`() {
        player.points = 10.0
        player.cash = 0.0
        val betsBefore = synchronized(server.state.hilo) { server.state.hilo.bets.size }
        val viewModel = openGame()
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        awaitUntil { viewModel.viewState.value.wagerSelected != null }
        awaitOpenRound(viewModel)

        viewModel.onActionTriggered(HiLoAction.OnBetSelected(HiLoBetKey.RED))
        awaitUntil { viewModel.viewState.value.error is StateEventWithContentTriggered }
        assertEquals(HiLoError.InsufficientFunds, (viewModel.viewState.value.error as StateEventWithContentTriggered).content)
        assertEquals(HiLoBetButtonOffer.Status.Available, viewModel.viewState.value.buttonOffer.red?.status)
        assertEquals(betsBefore, synchronized(server.state.hilo) { server.state.hilo.bets.size })
    }
}
