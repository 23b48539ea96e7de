/*
 * Plays Grandou rounds through the GrandouViewModel that Koin provides, and once through
 * GrandouActivity's composed screen, against the test server's grandou state. Each test checks two
 * sides: the view model's viewState, and the server's records (nextIndexes chosen ahead, checkouts
 * received) together with the player's points and cash. The assertions show that stakes are taken
 * from points while prizes go to cash. Use viewModel() before sending any action, because it waits
 * until the game is ready. The last test drives LuckyWheelView directly and advances the main
 * looper's clock instead of waiting in real time.
 */
package com.belbetec.game.grandou

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.bigsix.view.LuckyWheelView
import com.belbetec.game.bigsix.wheel.WheelItem
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouError
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.view.GrandouActivity
import com.belbetec.game.grandou.view.GrandouViewModel
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 51: a round of Grandou through moduleGrandou's view model, and from GrandouActivity's Play button. */
@RunWith(RobolectricTestRunner::class)
class GrandouGameTest : WheelGamesTestBase(moduleGrandou) {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Blocks until loading has ended and a wager is selected, so the bets and Play that follow act
     * on a ready state.
     */
    private fun viewModel(): GrandouViewModel = KoinJavaComponent.get<GrandouViewModel>(GrandouViewModel::class.java).also { vm ->
        awaitUntil { !vm.viewState.value.isLoading && vm.viewState.value.wagerSelected != null }
    }

    @Test
    fun aBetOnTheNumberThatComesUpPaysItsMultiplier() {
        val vm = viewModel()
        // The wager is read once it is set, and the checks below derive the prize and the balances
        // from it, not from a fixed amount.
        val wager = vm.viewState.value.wagerSelected!!
        // Slot 10 of the wheel is a 12.
        server.state.grandou.nextIndexes += 10

        // Play sends the round. The wait ends only when the draw result carries a winning bet,
        // which means the payout has been worked out.
        vm.onActionTriggered(GrandouAction.PlacedBet(GrandouNumber.N12))
        vm.onActionTriggered(GrandouAction.Play)
        awaitUntil { vm.viewState.value.drawResult?.winningBet != null }

        val draw = vm.viewState.value.drawResult!!
        assertEquals(GrandouNumber.N12, draw.winningNumber)
        assertEquals(10, draw.numberIndex)
        // compareTo ignores BigDecimal scale, so 120 and 120.00 match. For example, a wager of 10
        // expects a prize of 120.
        assertEquals(0, (wager * BigDecimal(12)).compareTo(draw.prize))
        // The player starts with 500 points. The stake leaves points, and wager x 12 arrives as
        // cash.
        assertEquals(500.0 - wager.toDouble(), player.points, 0.001)
        assertEquals(wager.toDouble() * 12, player.cash, 0.001)
    }

    @Test
    fun afterARunOfTwoDrawsPlayStartsANewRunAtItsFirstDraw() {
        val vm = viewModel()
        // One increase makes a single Play run two draws, so ShowingDrawResult(2, 2) is the last
        // draw of the run.
        vm.onActionTriggered(GrandouAction.IncreaseNumberOfGames)
        vm.onActionTriggered(GrandouAction.PlacedBet(GrandouNumber.N2))
        vm.onActionTriggered(GrandouAction.Play)
        // The run is over once its second draw shows and Play no longer toggles turbo.
        awaitUntil { vm.viewState.value.gameState == GrandouGameState.ShowingDrawResult(2, 2) && vm.viewState.value.turboMode == BottomBarTurboMode.Normal }

        // Play after a finished run starts a new run. The server records a second checkout, and
        // the state restarts at draw 1 of the same 2.
        vm.onActionTriggered(GrandouAction.Play)
        awaitUntil { server.state.grandou.checkouts.size == 2 && vm.viewState.value.drawResult != null }
        assertEquals(GrandouGameState.ShowingDrawResult(1, 2), vm.viewState.value.gameState)
    }

    @Test
    fun playingWithoutMoneyRaisesInsufficientFunds() {
        // With only 1 point, Play is expected to stop before anything reaches the server.
        player.points = 1.0
        val vm = viewModel()

        vm.onActionTriggered(GrandouAction.PlacedBet(GrandouNumber.N2))
        vm.onActionTriggered(GrandouAction.Play)

        // The state is read right after Play, without awaitUntil, so the refusal has to be set by
        // the action itself. The state must also stay in PickingNumbers, and the server must have
        // no checkout.
        val error = vm.viewState.value.error
        assertTrue("$error", error is StateEventWithContentTriggered<*> && error.content == GrandouError.InsufficientFunds)
        assertTrue(vm.viewState.value.gameState is GrandouGameState.PickingNumbers)
        assertTrue(server.state.grandou.checkouts.isEmpty())
    }

    @Test
    fun theScreenPlaysARoundFromItsPlayButtonAndBackLeavesIt() {
        // The button shows its label in upper case, so the text to match is the upper-cased play
        // string.
        val play = context.getString(com.belbetec.playerapp.base.R.string.play).uppercase()
        val activity = Robolectric.buildActivity(GrandouActivity::class.java).setup().get()
        // The Play button shows its word once the view model has loaded the configuration.
        compose.waitUntil(30_000) { compose.onAllNodesWithText(play).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(GrandouNumber.N12.number).performClick()
        compose.onNodeWithText(play).performClick()
        // One checkout on the server proves that the taps went through, and points must fall by
        // exactly its amount.
        awaitUntil { server.state.grandou.checkouts.size == 1 }
        assertEquals(500.0 - server.state.grandou.checkouts.single().amount, player.points, 0.001)

        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(30_000) { activity.isFinishing }
    }

    /** The older Grandou wheel (LuckyWheelView), paused and then stopped as its fragment does, turns no further. */
    @Test
    fun theOlderWheelStaysStillOnceStopped() {
        val wheel = LuckyWheelView(context)
        var done = false
        wheel.setLuckyRoundItemSelectedListener(object : LuckyWheelView.LuckyRoundItemSelectedListener {
            override fun luckyRoundItemSelected(index: Int) { done = true }
            override fun sectionChanged() {}
        })
        wheel.addWheelItems(List(52) { WheelItem(null, "$it") })
        wheel.startLuckyWheelWithTargetIndex(3)
        wheel.pauseAnimation()
        wheel.stopAnimation()
        // Runs the main looper's tasks that fall due within 10 simulated seconds. A wheel still
        // turning would end in that time and report its item through the listener, which would set
        // done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(done)
    }
}
