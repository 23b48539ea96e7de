/*
 * Drives the keno screen under Robolectric: each test builds Keno2Activity, waits for the picking
 * state with a wager chosen, and then sends actions straight to the activity's view model. The
 * server's next draw and the player's balance are set through the shared `server` and `player`
 * state, so the result and the balance changes can be checked against known numbers. The first
 * test follows one paid round into the my-bets and top-bets view models taken from the activity.
 * The second checks that Play sends nothing when no number is picked or the balance cannot cover
 * the wager.
 */
package com.belbetec.game.keno2

import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.Keno2Activity
import com.belbetec.game.keno2.screen.Keno2MyBetsViewModel
import com.belbetec.game.keno2.screen.Keno2TopBetsViewModel
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.KenoGameState
import com.belbetec.game.keno2.screen.model.Keno2Error
import com.belbetec.game.keno2.screen.model.KenoBet
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 48: keno through moduleKeno2 and Keno2Activity (its view models in the activity's scope). */
@RunWith(RobolectricTestRunner::class)
class Keno2GameTest : LiveGamesTestBase(moduleKeno2) {

    private lateinit var activity: Keno2Activity
    /**
     * Read again on each access, so the awaitUntil lambdas see the latest view state rather than a
     * value captured once.
     */
    private val state get() = activity.viewModel.viewState.value

    /**
     * The tests read wagerSelected with !!, so open waits for it to be set as well as for the
     * picking state.
     */
    private fun open() {
        activity = Robolectric.buildActivity(Keno2Activity::class.java).setup().get()
        awaitUntil { state.gameState is KenoGameState.PickingNumbers && state.wagerSelected != null }
    }

    /**
     * Sends one OnNumberSelected action per number, in the order given. The count and button
     * states update later, so callers must await them.
     */
    private fun pick(vararg numbers: Int) = numbers.forEach { activity.viewModel.onActionTriggered(Keno2Action.OnNumberSelected(it)) }

    @Test
    fun aRoundPaysTheMatchedNumbersAndShowsInMyBetsAndTopBets() {
        open()
        val wager = state.wagerSelected!!
        // Fixing the draw to 1..20 before Play makes the outcome known: of the picks 3, 15 and 42,
        // only 3 and 15 are drawn.
        server.state.keno.nextDraw = (1..20).toList()
        pick(3, 15, 42)
        // The count and the buttons' states follow the picks through their own collectors.
        awaitUntil { state.selectedNumbers == 3 && state.numbersStates[41] == KenoButtonState.Checked }

        activity.viewModel.onActionTriggered(Keno2Action.Play)
        // The round is over once the picking state comes back carrying the previous round's result
        // with a prize.
        awaitUntil { (state.gameState as? KenoGameState.PickingNumbers)?.prevResults?.prize != null }

        // Three spots with two drawn pay twice the wager (the stand-in's pay table).
        val shown = (state.gameState as KenoGameState.PickingNumbers).prevResults!!
        // For example, a wager of 10 gives an expected prize of 20.
        val prize = wager * BigDecimal(2)
        assertEquals(setOf(3, 15), shown.matched)
        // compareTo rather than equals, so that a BigDecimal scale difference such as 20 against
        // 20.00 does not fail the check.
        assertEquals(0, prize.compareTo(shown.prize))
        // The wager comes out of the 500 points, and the prize is paid into cash, not back into
        // points.
        assertEquals(500.0 - wager.toDouble(), player.points, 0.001)
        assertEquals(prize.toDouble(), player.cash, 0.001)

        val myBets = activity.getViewModel<Keno2MyBetsViewModel>()
        // My bets loads on its own, so the test waits for an item with this prize before it takes
        // the single item.
        awaitUntil { myBets.viewState.value.betsList.any { it is KenoBet.Item && it.prize?.compareTo(prize) == 0 } }
        val mine = myBets.viewState.value.betsList.filterIsInstance<KenoBet.Item>().single()
        assertEquals(listOf(3, 15, 42), mine.games.single().bets)

        val topBets = activity.getViewModel<Keno2TopBetsViewModel>()
        // The top bets list fills separately, and this round must be its only entry.
        awaitUntil { topBets.viewState.value.betsList.isNotEmpty() }
        assertEquals(0, prize.compareTo((topBets.viewState.value.betsList.single() as KenoBet.Item).prize))
    }

    @Test
    fun playWithoutNumbersOrMoneySendsNoBet() {
        // The screen loads the balance as it opens.
        player.points = 1.0
        // Points are set before open, so the balance the screen loads is 1 point, too little for
        // the wager used below.
        open()
        // No numbers picked: Play does nothing.
        activity.viewModel.onActionTriggered(Keno2Action.Play)
        // Checked at once, without waiting: the state stays in picking and no error event is
        // raised.
        assertTrue(state.gameState is KenoGameState.PickingNumbers)
        assertTrue(state.error !is StateEventWithContentTriggered<*>)

        // A wager the balance cannot pay is refused before it reaches the server.
        pick(7)
        activity.viewModel.onActionTriggered(Keno2Action.Play)
        awaitUntil { state.error is StateEventWithContentTriggered<*> }
        // The cast to Keno2Error content is unchecked. It relies on the view model raising only
        // that type here.
        val error = (state.error as StateEventWithContentTriggered<Keno2Error>).content
        assertTrue("$error", error is Keno2Error.Recoverable)
        // The refusal leaves no checkout on the server and the 1 point untouched.
        assertTrue(server.state.keno.checkouts.isEmpty())
        assertEquals(1.0, player.points, 0.001)
    }
}
