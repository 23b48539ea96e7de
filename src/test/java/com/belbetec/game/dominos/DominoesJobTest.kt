package com.belbetec.game.dominos

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.model.DominoesError
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.game.dominos.model.WebAppInterface
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 63, Dominoes, through moduleDominoes' view model and session manager against the stand-in's
 * dominoes socket: a game dealt in a known order (T34 opens the line), bets on the step's offers
 * at the default wager, the step's tile played or passed, prizes and the player's history.
 */
@RunWith(RobolectricTestRunner::class)
class DominoesJobTest : LiveGamesTestBase(moduleDominoes) {

    private var opened: DominoesViewModel? = null
    private var activity: ActivityScenario<DominoesActivity>? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Leaves the game as DominoesActivity's onStop does. */
    @After
    fun leaveGame() {
        activity?.close()
        opened?.stop()
    }

    /**
     * Opens the game: the configuration as the main screen loads it before it starts the game,
     * the view model, start() as in onStart, and the board's page telling that it is ready (its
     * initGame), until the step's offers show. As in the other live games, a socket refused while
     * the session is refreshed is left (onStop) and opened again (onStart).
     */
    private fun openGame(): DominoesViewModel {
        val dominoes = server.state.dominoes
        synchronized(dominoes) {
            dominoes.stepMs = 60_000
            dominoes.deal(listOf("T34", "T45", "T66") + DEALT_LATER)
        }
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateDominoesConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val viewModel = KoinJavaComponent.get<DominoesViewModel>(DominoesViewModel::class.java)
        opened = viewModel
        awaitUntil { viewModel.viewState.value.wagerSelected != null }
        for (attempt in 1..3) {
            viewModel.start()
            viewModel.onActionTriggered(DominoesAction.OnGameSceneInitialized)
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.viewState.value.betOfferState.offers.isEmpty() && System.currentTimeMillis() < end) {
                awaitUntil { true }
                Thread.sleep(50)
            }
            if (viewModel.viewState.value.betOfferState.offers.isNotEmpty()) return viewModel
            viewModel.stop()
        }
        error("no step opened")
    }

    private fun closeStep() = synchronized(server.state.dominoes) { server.state.dominoes.closeAt = 0 }

    @Test
    fun `job 63 - a played tile pays the hit bet, a passed tile the miss bet`() {
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        assertEquals(10.0, state().wagerSelected!!.toDouble(), 0.001)
        assertEquals(listOf("T34"), state().fieldDominoes.map { it.tile })
        // 27 tiles left: 12 fit the ends 3 and 4, 7 are doubles, none is both ends (T34 is out).
        val offers = state().betOfferState
        assertEquals(null, offers.twoHeaded)
        assertEquals(12, offers.hit!!.matchingTiles!!.size)
        assertEquals(2.14, offers.hit!!.odd.toDouble(), 0.001)
        val pointsBefore = player.points

        viewModel.onActionTriggered(DominoesAction.OnBetSelected(DominoesBetKey.HIT))
        viewModel.onActionTriggered(DominoesAction.OnBetSelected(DominoesBetKey.DOUBLE))
        awaitUntil { state().totalWager?.toDouble() == 20.0 }
        assertEquals(DominoesBetButtonOffer.Status.Accepted, state().betOfferState.hit!!.status)
        assertEquals(pointsBefore - 20.0, player.points, 0.001)

        // T45 goes against T34's 4: the hit bet wins 10 x 2.14, the double bet loses.
        closeStep()
        awaitUntil { state().tilePlayedGameEvent is StateEventWithContentTriggered }
        val played = (state().tilePlayedGameEvent as StateEventWithContentTriggered).content
        assertEquals(listOf(DominoesBetKey.HIT), played.userWinBets)
        assertEquals(listOf(DominoesBetKey.DOUBLE), played.userLoseBets)
        assertEquals(21.4, played.prize.toDouble(), 0.001)
        awaitUntil { state().gameFlow is GameFlow.TilePlayed }
        awaitUntil { state().fieldDominoes.size == 2 }
        assertEquals("T34", state().fieldDominoes.single { it.tile == "T45" }.linkedTo)
        assertEquals(21.4, player.cash, 0.001)
        awaitUntil { state().myBetHistory.filterIsInstance<DominoesBetItem.MyBet>().isNotEmpty() }
        val mine = state().myBetHistory.filterIsInstance<DominoesBetItem.MyBet>().single()
        assertEquals(setOf(DominoesBetKey.HIT, DominoesBetKey.DOUBLE), mine.bets.map { it.type }.toSet())
        viewModel.onActionTriggered(DominoesAction.OnTilePlayedEventConsumed)

        // The next step's offers (ends 3 and 5); T66 fits neither: passed, the miss bet wins.
        val firstMiss = offers.miss!!.offer.betOfferId
        awaitUntil { state().betOfferState.miss.let { it != null && it.offer.betOfferId != firstMiss } }
        val missOdd = state().betOfferState.miss!!.odd.toDouble()
        viewModel.onActionTriggered(DominoesAction.OnBetSelected(DominoesBetKey.MISS))
        awaitUntil { state().totalWager?.toDouble() == 10.0 }
        closeStep()
        awaitUntil { state().tilePlayedGameEvent is StateEventWithContentTriggered }
        awaitUntil { state().gameFlow is GameFlow.TilePassed }
        awaitUntil { state().discardedDominoes.map { it.tile } == listOf("T66") }
        assertEquals(2, state().fieldDominoes.size)
        assertEquals(21.4 + Math.round(10 * missOdd * 100) / 100.0, player.cash, 0.001)
    }

    @Test
    fun `a bet worth more than the balance is refused before anything is sent`() {
        player.points = 5.0
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }

        viewModel.onActionTriggered(DominoesAction.OnBetSelected(DominoesBetKey.HIT))
        awaitUntil { state().error is StateEventWithContentTriggered }
        assertEquals(DominoesError.InsufficientFunds, (state().error as StateEventWithContentTriggered).content)
        assertEquals(DominoesBetButtonOffer.Status.Available, state().betOfferState.hit!!.status)
        Thread.sleep(500)
        assertTrue(synchronized(server.state.dominoes) { server.state.dominoes.bets.isEmpty() })
        assertEquals(5.0, player.points, 0.001)
    }

    @Test
    fun `a lost connection's error stays shown while the game moves on`() {
        val viewModel = openGame()
        val state = { viewModel.viewState.value }

        viewModel.onActionTriggered(DominoesAction.OnConnectionLost)
        closeStep()
        awaitUntil { state().gameFlow is GameFlow.TilePlayed }
        assertEquals(triggered(DominoesError.ConnectionErrorRecoverable), state().error)
    }

    /**
     * DominoesActivity as the main screen starts it (its result contract): its board page, once it
     * tells that it is ready (the page's initGame through the "Android" interface), is told the
     * line of the game dealt so far; sent to the background and brought back, it is told the line
     * again over a new socket. The screen runs infinite animations: the test drives their
     * clock one frame per wait ([awaitOnScreen]), so that the main looper runs to an end between
     * frames.
     */
    @Test
    fun `the board's page is given the dealt line once it is ready and when the screen comes back`() {
        synchronized(server.state.dominoes) {
            server.state.dominoes.stepMs = 60_000
            server.state.dominoes.deal(listOf("T34", "T45", "T66") + DEALT_LATER)
        }
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateDominoesConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val intent = DominoesActivityResultsContract().createIntent(context, DominoesActivityIntent.NormalFlow)
        compose.mainClock.autoAdvance = false
        val scenario = ActivityScenario.launch<DominoesActivity>(intent)
        activity = scenario
        val board = { var found: WebView? = null; scenario.onActivity { found = findWebView(it.window.decorView) }; found }
        compose.awaitOnScreen { board() != null }
        val page = shadowOf(board()!!)
        for (attempt in 1..3) {
            (page.getJavascriptInterface("Android") as WebAppInterface).initGame()
            if (runCatching { compose.awaitOnScreen { page.lastEvaluatedJavascript != null } }.isSuccess) break
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        }
        assertEquals("startGame([{'tile':'T34','linkedTo':null}])", page.lastEvaluatedJavascript)

        // Sent to the background, the screen closes its socket (and shows loading); brought back
        // once the step has closed, it joins the game over a new socket and the page gets T45 too.
        var viewModel: DominoesViewModel? = null
        scenario.onActivity { viewModel = ViewModelProvider(it)[DominoesViewModel::class.java] }
        scenario.moveToState(Lifecycle.State.CREATED)
        closeStep()
        compose.awaitOnScreen { viewModel!!.viewState.value.isLoading && synchronized(server.state.dominoes) { server.state.dominoes.closeAt } > 0 }
        scenario.moveToState(Lifecycle.State.RESUMED)
        (page.getJavascriptInterface("Android") as WebAppInterface).initGame()
        compose.awaitOnScreen { page.lastEvaluatedJavascript!!.contains("T45") }
        assertEquals("startGame([{'tile':'T34','linkedTo':null},{'tile':'T45','linkedTo':'T34'}])", page.lastEvaluatedJavascript)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        val DEALT_LATER = (0..6).flatMap { a -> (a..6).map { b -> "T$a$b" } } - setOf("T34", "T45", "T66")
    }
}
