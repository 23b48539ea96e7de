package com.belbetec.game.mines.mines_social.screen

import androidx.lifecycle.ViewModelProvider
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.MinesActivityIntent
import com.belbetec.game.mines.base.model.GeneralGameState
import com.belbetec.game.mines.base.model.MinesBet
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.mines_social.moduleMinesSocial
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 61, Mines (social), against the stand-in's mines socket: the configuration as the main screen
 * loads it, then MinesSocialActivity as the main screen starts it (its result contract), whose view
 * model the player bets through in the waiting room, cashes out after a safe step and sees the
 * round's end.
 */
@RunWith(RobolectricTestRunner::class)
class MinesSocialJobTest : LiveGamesTestBase(moduleMinesSocial) {

    /**
     * Opens the game: the view model (with its game manager, which loads the top bets) is made,
     * then the configuration comes as the main screen loads it, then the game is started.
     */
    private var opened: MinesSocialViewModel? = null

    /** Leaves the game as the activity's onStop does: the socket closes and the timers stop. */
    @After
    fun leaveGame() {
        opened?.stop()
        opened?.stopBackgroundMusic()
    }

    private fun loadConfiguration() {
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateMinesSocialConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
    }

    private fun openGame(): MinesSocialViewModel {
        val viewModel = KoinJavaComponent.get<MinesSocialViewModel>(MinesSocialViewModel::class.java)
        opened = viewModel
        loadConfiguration()
        awaitUntil { viewModel.viewState.value.gameState.state != GeneralGameState.Idle }
        viewModel.start()
        return viewModel
    }

    @Test
    fun `job 61 - a bet placed in the waiting room is cashed out after a safe step`() {
        val mines = server.state.mines
        synchronized(mines) { mines.stepMs = 300 }
        loadConfiguration()
        val intent = MinesSocialActivityResultContract().createIntent(context, MinesActivityIntent.NormalFlow)
        val controller = Robolectric.buildActivity(MinesSocialActivity::class.java, intent).setup()
        val viewModel = ViewModelProvider(controller.get())[MinesSocialViewModel::class.java]
        val game = { viewModel.viewState.value.gameState }
        // A waiting room with time left for the bet to reach it.
        awaitUntil { ((game().state as? GeneralGameState.WaitingRoom)?.nextGameIn ?: 0) >= 3 && game().forms.isNotEmpty() }
        assertEquals(5, game().fieldRows)
        // The round that the bet joins has no mines, and steps slow enough for the cash-out to come first.
        synchronized(mines) {
            mines.stepMs = 1_000
            mines.nextMines = emptyList()
        }
        val pointsBefore = player.points

        viewModel.onActionTriggered(MinesAction.OnPlaceBetPressed("0"))
        awaitUntil { game().placedBets.singleOrNull()?.state == MinesBet.State.Placed }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)

        awaitUntil { game().state == GeneralGameState.InGame && (game().step?.stepNumber ?: 0) >= 2 }
        viewModel.onActionTriggered(MinesAction.OnCashOutPressed("0"))
        awaitUntil { game().placedBets.single().state == MinesBet.State.CashedOut }
        val bet = synchronized(mines) { mines.bets.single() }
        assertEquals("CASHED_OUT", bet.status)
        assertEquals(bet.prize!!, game().placedBets.single().prize!!.toDouble(), 0.001)
        assertTrue(bet.prize!! > 25.0)

        // The round runs on to its end, on a safe last step; the game-ended event puts the round's
        // multiplier ("m") at the head of the past multipliers.
        awaitUntil { synchronized(mines) { mines.pastGames.isNotEmpty() } }
        val (roundId, _, multiplier) = synchronized(mines) { mines.pastGames.first() }
        awaitUntil { game().pastMultipliers.firstOrNull()?.id == roundId }
        assertEquals(multiplier, game().pastMultipliers.first().multiplier.toDouble(), 0.001)
        controller.pause().stop().destroy()
    }

    @Test
    fun `a wager above the balance is refused before anything is sent`() {
        player.points = 10.0
        val viewModel = openGame()
        val game = { viewModel.viewState.value.gameState }
        awaitUntil { game().forms.isNotEmpty() }
        runBlocking {
            KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload()
        }

        viewModel.onActionTriggered(MinesAction.OnPlaceBetPressed("0"))
        awaitUntil { game().apiError is StateEventWithContentTriggered }
        assertEquals(MinesError.InsufficientFunds, (game().apiError as StateEventWithContentTriggered).content)
        assertTrue(game().placedBets.isEmpty())
        assertTrue(synchronized(server.state.mines) { server.state.mines.bets.isEmpty() })
    }
}
