/*
 * Runs roulette rounds two ways: by touching the views of a RouletteActivity built with
 * Robolectric, and by calling the Koin-built view model directly. Each round queues its winning
 * number on the server before play, then reads the outcome from the server's checkout count and
 * from the player's points and cash. The view-model tests always call ready() before betting, and
 * drawShown() after play.
 */
package com.belbetec.game.roulette

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.RouletteGameState
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 49 and 50: rounds of full and of mini roulette, from their screens and through moduleRoulette's view model. */
@RunWith(RobolectricTestRunner::class)
class RouletteGameTest : WheelGamesTestBase(moduleRoulette) {

    /**
     * Resolves the view model from Koin, handing the table type to its definition as a parameter.
     */
    private fun viewModel(type: RouletteType): RouletteViewModel =
        KoinJavaComponent.get(RouletteViewModel::class.java, null) { parametersOf(type) }

    /**
     * Waits for the table to accept bets and for a wager to load; later steps read wager.value
     * with !! and rely on this.
     */
    private fun RouletteViewModel.ready() = awaitUntil { gameState.value == RouletteGameState.PickingNumbers && wager.value != null }

    private fun RouletteViewModel.drawShown(): RouletteGameState.ShowingDrawResult {
        // Waits until the state has left both Loading and PickingNumbers. Any state other than a
        // shown draw, such as an error state, then fails the test and names that state.
        awaitUntil { gameState.value !is RouletteGameState.Loading && gameState.value != RouletteGameState.PickingNumbers }
        return gameState.value as? RouletteGameState.ShowingDrawResult ?: error("state ${gameState.value}")
    }

    private fun openTable(type: RouletteType): RouletteActivity {
        // setup() takes the activity through create, start and resume; the hidden progress view
        // marks the end of the table's loading.
        val activity = Robolectric.buildActivity(RouletteActivity::class.java, RouletteActivity.newIntent(context, type)).setup().get()
        awaitUntil { activity.findViewById<View>(R.id.progress).visibility == View.GONE }
        return activity
    }

    @Test
    fun fullRouletteRedTappedOnTheTableAndPlayedPaysTwiceTheWagerAsCash() {
        // Queues 1 as the next winning number on the regular table. 1 is red, so the red bet wins.
        server.state.roulette.nextNumbers += "1"
        val activity = openTable(RouletteType.Regular)
        val play = activity.findViewById<View>(R.id.buttonPlay)

        touch(activity.findViewById(R.id.buttonTableRed))
        awaitUntil { play.isEnabled }
        touch(play)
        // The roulette server counts checkouts as a plain number, not as a list.
        awaitUntil { server.state.roulette.checkouts == 1 }
        // The wheel spins, then the results dialog opens (the screen's own delays, on the looper's clock).
        awaitUntil {
            // The screen's delays are posted on the main looper, and its clock only moves when the
            // test moves it. Each poll therefore advances it by 500 ms until the dialog tagged
            // PrizeDialog is added.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.supportFragmentManager.findFragmentByTag("PrizeDialog") != null
        }

        // The chip value is not chosen by the test, so it is read back from the points spent. If
        // points fall to 490, the wager is 10, and red must pay 20 as cash.
        val wager = 500.0 - player.points
        assertTrue(wager > 0)
        assertEquals(wager * 2.0, player.cash, 0.001)
    }

    @Test
    fun aBetOnTheTableStaysWhenTheScreenIsRecreated() {
        // The controller is kept so that the same activity can be recreated.
        val controller = Robolectric.buildActivity(RouletteActivity::class.java, RouletteActivity.newIntent(context, RouletteType.Regular)).setup()
        awaitUntil { controller.get().findViewById<View>(R.id.progress).visibility == View.GONE }
        touch(controller.get().findViewById(R.id.buttonTableRed))
        awaitUntil { controller.get().findViewById<View>(R.id.buttonPlay).isEnabled }

        // A rotation: the activity is made anew from its saved state.
        val activity = controller.recreate().get()
        // The recreated screen loads again, so the test waits for its progress view to hide before
        // checking.
        awaitUntil { activity.findViewById<View>(R.id.progress).visibility == View.GONE }

        assertTrue(activity.findViewById<View>(R.id.buttonPlay).isEnabled)
    }

    @Test
    fun aChipOnATableNumberStillShowsWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(RouletteActivity::class.java, RouletteActivity.newIntent(context, RouletteType.Mini)).setup()
        awaitUntil { controller.get().findViewById<View>(R.id.progress).visibility == View.GONE }
        val table = controller.get().findViewById<ViewGroup>(R.id.tableNumbers)
        // Touches the last cell of the last child row, the same cell that the mini test below
        // names as 12.
        touch((table.getChildAt(table.childCount - 1) as ViewGroup).let { it.getChildAt(it.childCount - 1) })
        awaitUntil { controller.get().findViewById<View>(R.id.buttonPlay).isEnabled }

        // A rotation: the bet is back on the table before the new screen is first measured.
        val activity = controller.recreate().get()
        val chips = activity.findViewById<ViewGroup>(R.id.tableChips)
        // The chip counts as shown once any view inside any chip stack has been laid out with a
        // width above zero.
        awaitUntil(5_000) { chips.children.any { stack -> (stack as ViewGroup).children.any { it.width > 0 } } }
    }

    @Test
    fun miniRouletteTakesTheTwelveTouchedOnItsTableAndPaysIt() {
        server.state.miniRoulette.nextNumbers += "12"
        val activity = openTable(RouletteType.Mini)
        val play = activity.findViewById<View>(R.id.buttonPlay)
        val table = activity.findViewById<ViewGroup>(R.id.tableNumbers)

        // The mini table's last cell, 12; a touch there lands on the chip placer above the table.
        val twelve = (table.getChildAt(table.childCount - 1) as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        touch(twelve)
        awaitUntil { play.isEnabled }
        touch(play)
        awaitUntil { server.state.miniRoulette.checkouts == 1 }
        // The answer has reached the screen: the wheel spins and the progress is gone.
        awaitUntil { activity.findViewById<View>(R.id.progress).visibility == View.GONE }

        val wager = 500.0 - player.points
        assertTrue(wager > 0)
        // A straight-up win pays the wager times the server's STRAIGHT_UP multiplier. For example,
        // a wager of 10 with a multiplier of m gives 10 × m in cash.
        assertEquals(wager * server.state.miniRoulette.multipliers.getValue("STRAIGHT_UP"), player.cash, 0.001)
    }

    @Test
    fun miniRouletteLosingBetTakesTheWagerAndEmptiesTheTable() {
        // No activity is built here; the round goes through the view model alone.
        val vm = viewModel(RouletteType.Mini)
        vm.ready()
        val wager = vm.wager.value!!.value
        // 5 is queued as the winning number, so the bet on ZERO loses.
        server.state.miniRoulette.nextNumbers += "5"

        vm.makeBetOn(RouletteBetType.ZERO)
        vm.play(false)
        val shown = vm.drawShown()

        assertEquals(RouletteNumber.N_5, shown.draw.winningNumber)
        // compareTo is used so that a zero prize matches whatever its scale.
        assertEquals(0, BigDecimal.ZERO.compareTo(shown.draw.prize))
        // After a losing draw, the bets list is emptied.
        assertEquals(emptyList<Any>(), vm.bets.value)
        assertEquals(500.0 - wager, player.points, 0.001)
    }

    @Test
    fun aPlayRefusedForAChangedConfigurationIsSentAgainWithTheNewOne() {
        val vm = viewModel(RouletteType.Regular)
        vm.ready()
        // The version is raised only after the view model has loaded its configuration, so the
        // first play goes out with the old version and is refused.
        server.state.roulette.version = 2
        server.state.roulette.nextNumbers += "2"

        vm.makeBetOn(RouletteBetType.RED)
        vm.play(false)

        assertEquals(RouletteNumber.N_2, vm.drawShown().draw.winningNumber)
        // A count of one means the refused attempt was not counted as a checkout, and the resent
        // play was.
        assertEquals(1, server.state.roulette.checkouts)
    }

    @Test
    fun aStakeAboveTheBalanceIsRefusedBeforeAnyCall() {
        // With 1 point, the wager is above the balance.
        player.points = 1.0
        val vm = viewModel(RouletteType.Mini)
        vm.ready()

        vm.makeBetOn(RouletteBetType.RED)
        vm.play(false)
        awaitUntil { vm.gameState.value == RouletteGameState.NoEnoughBalance }

        // The refusal happens before any call, so the server records no checkout and the points
        // stay at 1.
        assertEquals(0, server.state.miniRoulette.checkouts)
        assertEquals(1.0, player.points, 0.001)
    }

    @Test
    fun playWithAnEmptyTableSendsNothing() {
        val vm = viewModel(RouletteType.Regular)
        vm.ready()

        // No bet has been placed before play.
        vm.play(false)

        // With no bets, play leaves the state where it was and nothing is charged.
        assertEquals(RouletteGameState.PickingNumbers, vm.gameState.value)
        assertEquals(0, server.state.roulette.checkouts)
        assertEquals(500.0, player.points, 0.001)
    }
}
