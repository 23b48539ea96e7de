package com.belbetec.game.dice_roll.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.model.DiceRollError
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.moduleDiceRoll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 64, Dice roll (crown and anchor), through moduleDiceRoll's view model and session manager
 * against the stand-in's crownandanchor socket: the configuration and the default wager, a bet
 * on a side while the round is open, the roll, and the prize once the dice animation is over.
 */
@RunWith(RobolectricTestRunner::class)
class DiceRollJobTest : LiveGamesTestBase(moduleDiceRoll) {

    private var opened: DiceRollViewModel? = null

    /** Leaves the game as the activity's onStop does. */
    @After
    fun leaveGame() {
        opened?.stop()
    }

    /**
     * Opens the game as DiceRollActivity does: the view model (which loads the configuration),
     * then start() in onStart, until a round is open. The session manager refreshes the session
     * for its socket while it loads the past rolls; the stand-in, like the server, retires the old
     * tokens then, and when the two meet the manager takes no events. The player then leaves
     * (onStop) and comes back (onStart), which starts a new session.
     */
    private fun openGame(): DiceRollViewModel {
        val viewModel = KoinJavaComponent.get<DiceRollViewModel>(DiceRollViewModel::class.java)
        opened = viewModel
        awaitUntil(15_000) { viewModel.viewState.value.wagersAllowed.isNotEmpty() }
        for (attempt in 1..3) {
            viewModel.start()
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.viewState.value.gameFlow != GameFlow.GAME_STARTED && System.currentTimeMillis() < end) {
                awaitUntil { true }
                Thread.sleep(50)
            }
            if (viewModel.viewState.value.gameFlow == GameFlow.GAME_STARTED) return viewModel
            viewModel.stop()
        }
        error("no round opened")
    }

    @Test
    fun `job 64 - a bet on a side that the dice show twice pays three times the wager`() {
        val dice = server.state.diceRoll
        synchronized(dice) {
            dice.pauseMs = 300
            dice.roundMs = 4_000
        }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        val pointsBefore = player.points

        // The round's screen takes the session's state once the round is open, with the default
        // wager; the bet goes in a round with time left, after which the next round waits 2 s.
        awaitUntil(15_000) {
            state().gameFlow == GameFlow.GAME_STARTED && !state().isDiceRolling() &&
                state().gameCloseTime!!.time - System.currentTimeMillis() > 1_500
        }
        synchronized(dice) {
            dice.nextRoll = listOf("a", "c", "a")
            dice.pauseMs = 2_000
        }
        assertEquals(25.0, state().wagerSelected!!.toDouble(), 0.001)
        viewModel.onActionTriggered(DiceRollAction.PlaceBet(DiceRollSide.Heart))
        awaitUntil { state().myBets.singleOrNull()?.diceRollSide == DiceRollSide.Heart }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)
        assertEquals(25.0, state().totalBet!!.toDouble(), 0.001)

        // The round ends: the dice roll on top of the round's screen, the result waits behind it.
        awaitUntil(15_000) { state().isDiceRolling() }
        assertEquals(listOf(DiceRollSide.Heart, DiceRollSide.Club, DiceRollSide.Heart), state().rollingDiceResult!!.winDices)
        viewModel.onActionTriggered(DiceRollAction.DiceRollAnimationFinished)
        assertTrue(!state().isDiceRolling())
        assertEquals(GameFlow.GAME_ENDED, state().gameFlow)
        assertEquals(75.0, state().myBets.single().prize!!.toDouble(), 0.001)
        assertEquals(75.0, state().totalPrize!!.toDouble(), 0.001)
        assertEquals(75.0, player.cash, 0.001)
    }

    @Test
    fun `a wager above the balance is refused before anything is sent`() {
        val dice = server.state.diceRoll
        synchronized(dice) { dice.pauseMs = 300 }
        player.points = 10.0
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        awaitUntil(15_000) { state().gameFlow == GameFlow.GAME_STARTED }

        viewModel.onActionTriggered(DiceRollAction.PlaceBet(DiceRollSide.Spade))
        awaitUntil { state().error is StateEventWithContentTriggered }
        assertEquals(DiceRollError.InsufficientFunds, (state().error as StateEventWithContentTriggered).content)
        Thread.sleep(500)
        assertTrue(state().myBets.isEmpty())
        assertTrue(synchronized(dice) { dice.bets.isEmpty() })
    }
}
