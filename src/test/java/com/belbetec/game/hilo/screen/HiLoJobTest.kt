/*
 * Runs Hi-Lo against the test server's hilo state, where nextCard sets the next draw and bets
 * records each bet received and the prize it is paid. Some tests launch HiLoActivity through its
 * result contract and press buttons on the composed screen. Others call HiLoViewModel directly
 * after openGame, which loads the Hi-Lo configuration, calls start() and waits for Connected. Each
 * bet is placed only after awaitOpenRound, so the round still has time left when the bet reaches
 * the server. opened keeps the view model that openGame started so that leaveGame can stop it,
 * while launched activities are closed by use. One test instead draws the progressBar modifier
 * into a bitmap and checks its pixels.
 */
package com.belbetec.game.hilo.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.design.component.progressbar.progressBar
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.hilo.model.GameFlow
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.game.hilo.model.HiLoConnectionState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.moduleHilo
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 60, Hi-Lo, against the stand-in's Hi-Lo socket: HiLoActivity as the main screen starts it
 * (its result contract), a bet from its RED button on the open round, and the round's end paying
 * the bet times the offer's odd; then the rules it rests on through moduleHilo's view model.
 */
@RunWith(RobolectricTestRunner::class)
class HiLoJobTest : LiveGamesTestBase(moduleHilo) {

    /**
     * An empty compose rule hosts no content of its own. It finds and drives the composition of
     * whatever activity the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private var opened: HiLoViewModel? = null

    /** Leaves the game as the activity's onStop does: the socket closes. */
    @After
    fun leaveGame() {
        // opened is null when a test never called openGame, and then the ?. call does nothing.
        opened?.stop()
    }

    private fun openGame(): HiLoViewModel {
        // The configuration must be Available before the view model is fetched. The assert message
        // prints the state it got otherwise.
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateHiLoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val viewModel = KoinJavaComponent.get<HiLoViewModel>(HiLoViewModel::class.java)
        opened = viewModel
        // The view model is returned only once the state reports Connected, so callers can wait
        // for rounds right away.
        viewModel.start()
        awaitUntil { viewModel.viewState.value.connectionState == HiLoConnectionState.Connected }
        return viewModel
    }

    /** Waits for an open round with time left to bet in. */
    private fun awaitOpenRound(viewModel: HiLoViewModel) = awaitUntil {
        // Waits for a started round with a RED offer and more than 5000 ms left before closeTime.
        // A null closeTime counts as 0, which gives a large negative remainder, so the wait goes
        // on.
        val state = viewModel.viewState.value
        state.gameFlow == GameFlow.GAME_STARTED && state.buttonOffer.red != null &&
            (state.closeTime?.time ?: 0L) - System.currentTimeMillis() > 5_000
    }

    /** On a phone-sized screen: the card's side columns need room for their player slots. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `job 60 - a bet on red placed from HiLoActivity is paid at its odd when a red card is drawn`() {
        // The configuration is loaded before launch, so the activity starts with it already
        // available.
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateHiLoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val intent = HiLoActivityResultContract().createIntent(context, HiLoActivityIntent.NormalFlow)
        ActivityScenario.launch<HiLoActivity>(intent).use { scenario ->
            lateinit var viewModel: HiLoViewModel
            // Takes the activity's own view model from its ViewModelProvider, so the test reads
            // the same state that the screen renders.
            scenario.onActivity { viewModel = ViewModelProvider(it)[HiLoViewModel::class.java] }
            val state = { viewModel.viewState.value }
            awaitUntil { state().connectionState == HiLoConnectionState.Connected }
            // The default wager is expected to be 25, and compareTo ignores BigDecimal scale.
            awaitUntil { state().wagerSelected?.compareTo(BigDecimal(25)) == 0 }
            awaitOpenRound(viewModel)
            // The next card is set before the bet, inside synchronized like every access to this
            // state, so the draw of the round the bet joins uses it.
            synchronized(server.state.hilo) { server.state.hilo.nextCard = "B1" }
            val pointsBefore = player.points
            // The odd is read before the bet, from the offer held by the RED button. For example,
            // an odd of 1.9 means cash must rise by 25 x 1.9 = 47.5.
            val odd = state().buttonOffer.red!!.offer.odd

            compose.onNodeWithText("RED").performClick()
            compose.waitUntil(30_000) { state().buttonOffer.red?.status == HiLoBetButtonOffer.Status.Accepted }
            assertEquals(pointsBefore - 25.0, player.points, 0.001)
            val cashBefore = player.cash

            // Waits until the server has settled the bet with a prize. single() expects exactly
            // one recorded bet.
            compose.waitUntil(30_000) { synchronized(server.state.hilo) { server.state.hilo.bets.single().prize } != null }
            assertEquals(cashBefore + 25.0 * odd.toDouble(), player.cash, 0.01)
            // The screen reloads the balance when the round it had bets in ends.
            compose.waitUntil(30_000) {
                // The shown balance must come within 0.01 of points plus cash, which means it
                // already includes the prize.
                state().balance.availableToPlay.toDouble().let { Math.abs(it - (player.points + player.cash)) < 0.01 }
            }
            // The won bet is in My bets with its prize, and in the Top 25 that the stand-in answers.
            val prize = synchronized(server.state.hilo) { server.state.hilo.bets.single().prize!! }
            // My bets must list a bet whose total prize matches the server's prize within 0.01,
            // where a missing prize counts as 0.
            viewModel.onActionTriggered(HiLoAction.OnBetTypeSelected(HiLoBetsType.MyBets))
            compose.waitUntil(30_000) {
                state().betList.filterIsInstance<HiLoBetItem.MyBet>().any { Math.abs((it.totalPrize?.toDouble() ?: 0.0) - prize) < 0.01 }
            }
            // Top 25 must list a RED bet with the same prize.
            viewModel.onActionTriggered(HiLoAction.OnBetTypeSelected(HiLoBetsType.Top25))
            compose.waitUntil(30_000) {
                state().betList.filterIsInstance<HiLoBetItem.Bet>().any { it.type == HiLoBetKey.RED && Math.abs((it.prize?.toDouble() ?: 0.0) - prize) < 0.01 }
            }
        }
    }

    /** The round's bar round the card follows the card when it grows, as on a larger window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the round's progress bar follows the card when it grows`() {
        // A bare ComponentActivity hosts only the modified Box, so the drawn bitmap holds nothing
        // but the bar.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The width is in pixels and held in Compose state, so changing it below recomposes the
        // Box at the new size.
        var width by mutableIntStateOf(100)
        activity.setContent {
            with(LocalDensity.current) {
                // LocalDensity turns the pixel counts into dp, so the Box is exactly width x 100
                // pixels.
                Box(Modifier.size(width.toDp(), 100.toDp()).progressBar(progress = 0f, color = Color.Red, strokeWidth = 4.dp))
            }
        }
        compose.waitForIdle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Draws the content view into a new bitmap of its current size. NATIVE graphics mode makes
        // the pixels real.
        fun drawn() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The bar is first drawn at width 100, before the card grows.
        drawn()

        // If the bar kept the size of its first draw, its right side would stay near x = 99, and x
        // = 199 would not be red.
        width = 200
        compose.waitForIdle()
        // The track's right side, halfway down the grown card.
        assertEquals(Color.Red.toArgb(), drawn().getPixel(199, 50))
    }

    @Test
    fun `a bet on red is reported lost, with no prize, when a black card is drawn`() {
        val viewModel = openGame()
        val state = { viewModel.viewState.value }
        awaitUntil { state().wagerSelected != null }
        awaitOpenRound(viewModel)
        // An earlier round's end, with no bet of ours, is taken as the screen takes it.
        viewModel.onActionTriggered(HiLoAction.OnGameEndEventConsumed)
        // The cleared event must be gone before this bet, or the later wait for an end event could
        // be met by the old one.
        awaitUntil { state().endGameEvent !is StateEventWithContentTriggered }
        synchronized(server.state.hilo) { server.state.hilo.nextCard = "B3" }
        val cashBefore = player.cash

        // Bets through the view model directly, with no screen involved.
        viewModel.onActionTriggered(HiLoAction.OnBetSelected(HiLoBetKey.RED))
        awaitUntil { state().buttonOffer.red?.status == HiLoBetButtonOffer.Status.Accepted }
        awaitUntil { state().endGameEvent is StateEventWithContentTriggered }
        val end = (state().endGameEvent as StateEventWithContentTriggered<HiLoEndGameEvent>).content
        assertEquals(listOf(HiLoBetKey.RED), end.loseBets)
        assertTrue(end.winBets.isEmpty())
        // signum is 0 for zero at any scale, so 0.00 also counts as no prize.
        assertEquals(0, end.prize.signum())
        assertEquals(cashBefore, player.cash, 0.001)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `a wager above the balance is refused before anything is sent, in a dialog that OK closes`() {
        // 10 points and no cash are below the 25 wager that the first test sees selected. The
        // balance is reloaded so the app knows this before the screen opens.
        player.points = 10.0
        player.cash = 0.0
        // The server's bets are counted first, so the check below compares against this count
        // rather than expecting an empty list.
        val betsBefore = synchronized(server.state.hilo) { server.state.hilo.bets.size }
        val configuration = runBlocking {
            KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload()
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateHiLoConfiguration()
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        // The dialog's message and its OK label come from resources, so the test matches the
        // strings as shown.
        val message = context.getString(com.belbetec.game.hilo.R.string.error_hilo_insufficient_funds)
        val ok = context.getString(com.belbetec.playerapp.base.R.string.button_ok)
        ActivityScenario.launch<HiLoActivity>(HiLoActivityResultContract().createIntent(context, HiLoActivityIntent.NormalFlow)).use { scenario ->
            lateinit var viewModel: HiLoViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[HiLoViewModel::class.java] }
            awaitUntil { viewModel.viewState.value.connectionState == HiLoConnectionState.Connected }
            awaitUntil { viewModel.viewState.value.wagerSelected != null }
            awaitOpenRound(viewModel)

            compose.onNodeWithText("RED").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
            // After the refusal the RED button is still Available and the server count is
            // unchanged, which shows the check ran on the device.
            assertEquals(HiLoBetButtonOffer.Status.Available, viewModel.viewState.value.buttonOffer.red?.status)
            assertEquals(betsBefore, synchronized(server.state.hilo) { server.state.hilo.bets.size })

            // OK must close the dialog. The wait ends once no node shows the message.
            compose.onNodeWithText(ok).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isEmpty() }
        }
    }
}
