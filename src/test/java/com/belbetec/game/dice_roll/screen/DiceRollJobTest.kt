package com.belbetec.game.dice_roll.screen

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.model.DiceRollError
import com.belbetec.game.dice_roll.manager.DiceWebInterface
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.moduleDiceRoll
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
 * Job 64, Dice roll (crown and anchor), against the stand-in's crownandanchor socket: through
 * DiceRollActivity as the main screen starts it (its result contract), a bet on a side from the
 * game tab while the round is open, the roll told to the dice scene, and the prize and balance once
 * the scene says the dice have landed.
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
        awaitUntil { viewModel.viewState.value.wagersAllowed.isNotEmpty() }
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `job 64 - a bet placed from the game screen is settled when the dice land`() {
        val dice = server.state.diceRoll
        val intent = DiceRollActivityResultContract().createIntent(context, DiceRollActivityIntent.NormalFlow)
        ActivityScenario.launch<DiceRollActivity>(intent).use { scenario ->
            lateinit var viewModel: DiceRollViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[DiceRollViewModel::class.java] }
            val state = { viewModel.viewState.value }
            awaitUntil { state().wagersAllowed.isNotEmpty() }
            // As in openGame: when the socket's session meets the token refresh, leaving and
            // coming back (onStop, onStart) starts a new one.
            for (attempt in 1..3) {
                if (runCatching { awaitUntil { state().gameFlow == GameFlow.GAME_STARTED } }.isSuccess) break
                scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            }
            awaitUntil {
                state().gameFlow == GameFlow.GAME_STARTED && !state().isDiceRolling() &&
                    state().gameCloseTime!!.time - System.currentTimeMillis() > 5_000
            }
            synchronized(dice) { dice.nextRoll = listOf("a", "c", "a") }
            val pointsBefore = player.points
            val balanceBefore = state().balance.availableToPlay.toDouble()

            // The player bets the default wager on the heart, then on the club, from the game tab.
            compose.onNodeWithContentDescription("Bet on Heart").performClick()
            awaitUntil { state().myBets.singleOrNull()?.diceRollSide == DiceRollSide.Heart }
            compose.onNodeWithContentDescription("Bet on Club").performClick()
            awaitUntil { state().myBets.map { it.diceRollSide } == listOf(DiceRollSide.Heart, DiceRollSide.Club) }
            assertEquals(pointsBefore - 50.0, player.points, 0.001)
            assertEquals(50.0, state().totalBet!!.toDouble(), 0.001)

            // The round ends: the dice scene is told the roll, and the result waits until the
            // page says the dice have landed.
            awaitUntil { state().isDiceRolling() }
            lateinit var scene: WebView
            scenario.onActivity { scene = it.window.decorView.findWebView()!! }
            // The page has loaded (a WebView under Robolectric runs no page: the test tells it).
            scenario.onActivity { shadowOf(scene).webViewClient.onPageFinished(scene, shadowOf(scene).lastLoadedUrl) }
            compose.waitUntil(30_000) { shadowOf(scene).lastEvaluatedJavascript == "rollDice('aca')" }
            assertEquals(50.0, state().totalBet!!.toDouble(), 0.001)
            assertEquals(null, state().totalPrize)

            // Two hearts pay the heart's bet 3 times, one club the club's bet twice.
            (shadowOf(scene).getJavascriptInterface("Android") as DiceWebInterface).onRollComplete()
            awaitUntil { !state().isDiceRolling() }
            assertEquals(listOf(75.0, 50.0), state().myBets.map { it.prize!!.toDouble() })
            assertEquals(125.0, state().totalPrize!!.toDouble(), 0.001)
            assertEquals(125.0, player.cash, 0.001)
            awaitUntil { state().balance.availableToPlay.toDouble() == balanceBefore - 50.0 + 125.0 }
            // The landed round stays on screen until the next round opens: the wager on each
            // side, the totals and the new balance.
            compose.onNodeWithText("Prize: 125").assertExists()
            compose.onNodeWithText("Wager: 50").assertExists()
            compose.onNodeWithContentDescription("Bet on Heart").assert(hasText("25"))
            compose.onNodeWithContentDescription("Bet on Club").assert(hasText("25"))
            // The top bar rolls the balance one digit a text.
            val texts = compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
                .joinToString("") { it.config[SemanticsProperties.Text].joinToString("") }
            assertTrue(texts, (balanceBefore + 75.0).toBigDecimal().toMoneyFlooredFormat() in texts)
        }
    }

    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    @Test
    fun `a wager above the balance is refused before anything is sent`() {
        val dice = server.state.diceRoll
        synchronized(dice) { dice.pauseMs = 300 }
        player.points = 10.0
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        awaitUntil { state().gameFlow == GameFlow.GAME_STARTED }

        viewModel.onActionTriggered(DiceRollAction.PlaceBet(DiceRollSide.Spade))
        awaitUntil { state().error is StateEventWithContentTriggered }
        assertEquals(DiceRollError.InsufficientFunds, (state().error as StateEventWithContentTriggered).content)
        Thread.sleep(500)
        assertTrue(state().myBets.isEmpty())
        assertTrue(synchronized(dice) { dice.bets.isEmpty() })
    }
}
