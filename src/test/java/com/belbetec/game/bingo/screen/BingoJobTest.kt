package com.belbetec.game.bingo.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.bingo.moduleBingo
import com.belbetec.game.bingo.screen.model.BingoError
import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.standin.bingoCard
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Job 62, Bingo, against the stand-in's bingo socket: BingoActivity as the main screen starts it
 * (its result contract), whose card picker and lobby show the round: the lobby's cards, two cards
 * picked and played at the default wager, the draw in which the first card completes a line, and
 * the round's end with its prize. The screens run infinite animations: the test drives their clock
 * one frame per wait ([awaitOnScreen]), so that the main looper runs to an end between frames.
 */
@RunWith(RobolectricTestRunner::class)
class BingoJobTest : LiveGamesTestBase(moduleBingo) {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var opened: BingoViewModel? = null
    private var activity: ActivityScenario<BingoActivity>? = null

    /** Leaves the game as BingoActivity's onStop does. */
    @After
    fun leaveGame() {
        activity?.close()
        opened?.stop()
        opened?.stopBackgroundMusic()
    }


    /**
     * Opens BingoActivity from its result contract's intent, after the configuration has loaded as
     * the main screen loads it, until its card picker lets the player pick cards; as in
     * [openGame], a socket refused while the session was refreshed is met by leaving and coming
     * back (onStop, onStart).
     */
    private fun openActivity(): BingoViewModel {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        synchronized(server.state.bingo) { server.state.bingo.closeAt = System.currentTimeMillis() + 60_000 }
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateBingoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        compose.mainClock.autoAdvance = false
        val intent = BingoActivityResultContract().createIntent(context, BingoActivityIntent.NormalFlow)
        val scenario = ActivityScenario.launch<BingoActivity>(intent)
        activity = scenario
        lateinit var viewModel: BingoViewModel
        scenario.onActivity { viewModel = ViewModelProvider(it)[BingoViewModel::class.java] }
        compose.awaitOnScreen { viewModel.viewState.value.availableCards.isNotEmpty() && viewModel.viewState.value.wagerSelected != null }
        for (attempt in 1..3) {
            val picking = runCatching { compose.awaitOnScreen { viewModel.viewState.value.gameFlow == BingoGameFlow.PickingCards } }
            if (picking.isSuccess) return viewModel
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        }
        error("the lobby did not open")
    }

    /**
     * Opens the game: the configuration as the main screen loads it before it starts the game,
     * the view model (its session manager loads the cards), then start() as in onStart, until the
     * lobby lets the player pick cards. The session manager refreshes the session for its socket
     * while it loads more cards; the stand-in, like the server, retires the old tokens then, and
     * when the two meet the socket is refused. The player then leaves (onStop) and comes back
     * (onStart), which connects again.
     */
    private fun openGame(): BingoViewModel {
        // The device's media player (Robolectric's) plays whatever the game's music player opens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The player comes while the round takes bets (one who comes during a draw waits for
        // its end).
        synchronized(server.state.bingo) { server.state.bingo.closeAt = System.currentTimeMillis() + 60_000 }
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateBingoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val viewModel = KoinJavaComponent.get<BingoViewModel>(BingoViewModel::class.java)
        opened = viewModel
        awaitUntil { viewModel.viewState.value.availableCards.isNotEmpty() && viewModel.viewState.value.wagerSelected != null }
        for (attempt in 1..3) {
            viewModel.start()
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.viewState.value.gameFlow != BingoGameFlow.PickingCards && System.currentTimeMillis() < end) {
                awaitUntil { true }
                Thread.sleep(50)
            }
            if (viewModel.viewState.value.gameFlow == BingoGameFlow.PickingCards) return viewModel
            viewModel.stop()
        }
        error("the lobby did not open")
    }

    @Test
    fun `job 62 - two cards played at the default wager, a line on the first pays twice the wager`() {
        val bingo = server.state.bingo
        synchronized(bingo) {
            bingo.ballMs = 1_000
            bingo.balls = 8
        }
        val viewModel = openActivity()
        val state = { viewModel.viewState.value }
        assertEquals(10.0, state().wagerSelected!!.toDouble(), 0.001)
        val pointsBefore = player.points

        viewModel.onActionTriggered(BingoAction.BingoCardSelected("1", true))
        viewModel.onActionTriggered(BingoAction.BingoCardSelected("2", true))
        compose.awaitOnScreen { state().selectedCards.map { it.id } == listOf("1", "2") }
        assertTrue(state().enoughCardsSelected)
        // The first card's top row comes out first.
        synchronized(bingo) { bingo.nextBalls = bingoCard(1)[0] + (1..75).filter { it !in bingoCard(1)[0] } }
        viewModel.onActionTriggered(BingoAction.Play)
        compose.awaitOnScreen { state().gameFlow == BingoGameFlow.WaitingRound }
        // The card picker on screen took the session's move to the lobby.
        compose.awaitOnScreen { state().navigation !is StateEventWithContentTriggered }
        assertEquals(pointsBefore - 20.0, player.points, 0.001)
        assertEquals(2, synchronized(bingo) { bingo.bets.size })
        // Betting closes, the draw starts.
        synchronized(bingo) { bingo.closeAt = System.currentTimeMillis() + 300 }

        compose.awaitOnScreen { state().gameFlow == BingoGameFlow.GameJoined }
        // After the fifth ball the first card shows its line, the second none.
        var cards = state().selectedCards
        compose.awaitOnScreen { cards = state().selectedCards; cards.firstOrNull { it.id == "1" }?.winningCombinations?.isNotEmpty() == true }
        assertEquals(listOf(BingoWinningCombinationType.LINE), cards.first { it.id == "1" }.winningCombinations.map { it.type })
        assertTrue(cards.first { it.id == "2" }.winningCombinations.isEmpty())
        compose.awaitOnScreen { state().gameFlow == BingoGameFlow.GameEnded }
        assertEquals(20.0, player.cash, 0.001)
        assertEquals(20.0, synchronized(bingo) { bingo.bets.first { it.cardId == 1 }.prize!! }, 0.001)
    }

    @Test
    fun `cards worth more than the balance are refused before anything is sent`() {
        player.points = 15.0
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }

        viewModel.onActionTriggered(BingoAction.BingoCardSelected("1", true))
        viewModel.onActionTriggered(BingoAction.BingoCardSelected("2", true))
        awaitUntil { state().selectedCards.size == 2 }
        viewModel.onActionTriggered(BingoAction.Play)
        awaitUntil { state().apiError is StateEventWithContentTriggered }
        assertEquals(BingoError.InsufficientFunds, (state().apiError as StateEventWithContentTriggered).content)
        Thread.sleep(500)
        assertTrue(synchronized(server.state.bingo) { server.state.bingo.bets.isEmpty() })
        assertEquals(15.0, player.points, 0.001)
    }

    @Test
    fun `random cards are added no further than the configuration's card limit`() {
        val viewModel = openGame()
        val state = { viewModel.viewState.value }

        // The stand-in allows 10 cards a checkout; the eleventh press adds none.
        for (n in 1..11) {
            viewModel.onActionTriggered(BingoAction.AddRandomCard)
            awaitUntil { state().selectedCards.size == minOf(n, 10) }
        }
        Thread.sleep(500)
        awaitUntil { true }
        assertEquals(10, state().selectedCards.size)
    }

    @Test
    fun `a winning pattern written by the app's Moshi reads back the same`() {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(BingoConfigurationResponse.WinningPattern::class.java)
        val line = BingoConfigurationResponse.WinningPattern(BingoWinningCombinationType.LINE, BigDecimal("2.5"))
        assertEquals(line, adapter.fromJson(adapter.toJson(line)))
    }
}
