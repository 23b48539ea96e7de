/*
 * Plays rounds of the 3- and 4-reel slots with their results queued on the server. Each queued
 * entry is a list of reels, and each reel lists its symbols top to bottom. Most tests drive
 * SlotsViewModel through onActionTriggered and read its current state by polling, then compare
 * prizes and the player's points and cash with what the queued reels should pay. The last test
 * goes through SlotsActivity's spin button under Compose.
 */
package com.belbetec.game.slots

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.SlotsActivity
import com.belbetec.game.slots.screen.SlotsActivityIntent
import com.belbetec.game.slots.screen.SlotsViewModel
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.nav.SlotsNavigation
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.util.DownloadUtils
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 58: rounds of the 3- and 4-reel slot machines through moduleSlots' view model and SlotsActivity. */
@RunWith(RobolectricTestRunner::class)
class SlotsGameTest : WheelGamesTestBase(moduleSlots) {

    /** The game module that PlayerApp starts before moduleSlots (moduleCrash) registers DownloadUtils. */
    @Before
    fun downloads() {
        // JUnit runs the base class's @Before first, so Koin is already started when this factory
        // is added.
        loadKoinModules(module { factory { DownloadUtils(androidContext(), get<BelbetecApiProvider>().getHttpClient()) } })
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The game id and type reach the view model's definition as a single Pair parameter.
     */
    private fun viewModel(gameId: String, type: SlotsGameType): SlotsViewModel =
        KoinJavaComponent.get<SlotsViewModel>(SlotsViewModel::class.java, null) { parametersOf(Pair(gameId, type)) }

    /**
     * The cast to StateFlow lets each check read the current state at once instead of collecting
     * it.
     */
    private val SlotsViewModel.state get() = (viewState as StateFlow<SlotsViewState>).value

    /**
     * Ready means the reels have been built and the configuration fetch has ended; the wager is
     * only read after this.
     */
    private fun SlotsViewModel.ready() = awaitUntil { state.slotMachineState.reels.isNotEmpty() && !state.configurationFetchingInProgress }

    /**
     * Each call gives one reel's symbols, in the order of the queued results' comments.
     */
    private fun row(vararg symbols: String) = symbols.toList()

    @Test
    fun threeReelsALineOfThreeSevensPaysItsMultiplierOnThatLine() {
        val vm = viewModel("slot3", SlotsGameType.SLOT_3)
        vm.ready()
        // Three bet lines: each spin costs three times the selected wager.
        assertEquals(3, vm.state.betsPerLine.size)
        val wager = vm.state.wagerSelected!!
        // Reel by reel, row by row: the middle row reads SEVEN, STAR (the joker), SEVEN.
        server.state.slots.nextResults += listOf(row("BAR", "SEVEN", "PLUM"), row("LEMON", "STAR", "BELL"), row("CHERRY", "SEVEN", "BAR"))

        vm.onActionTriggered(SlotsAction.Play)
        awaitUntil { (vm.state.screenState as? SlotsScreenState.ShowingResult)?.showPrize == true }

        val shown = vm.state.screenState as SlotsScreenState.ShowingResult
        // Three sevens on a line are expected to pay 20 times the wager. A wager of 1 gives a
        // prize of 20.
        val prize = wager * BigDecimal(20)
        assertEquals(0, prize.compareTo(shown.currentSpin.prize))
        // Only the middle line has every symbol highlighted.
        assertEquals(listOf(false, true, false), shown.currentSpin.payLines.map { line -> line.symbols.all { it.highlighted } })
        val header = vm.state.topHeaderState as StateEventWithContentTriggered<SlotsHeaderEvent>
        assertEquals(0, prize.compareTo((header.content as SlotsHeaderEvent.Won).prize))
        // Three lines are charged at the wager each, so a wager of 2 leaves 494 points; the prize
        // is paid as cash.
        assertEquals(500.0 - 3 * wager.toDouble(), player.points, 0.001)
        assertEquals(prize.toDouble(), player.cash, 0.001)
    }

    @Test
    fun fourReelsTwoSpinsEndOnTheResultsPage() {
        val vm = viewModel("slot4", SlotsGameType.SLOT_4)
        vm.ready()
        assertEquals(4, vm.state.slotMachineState.reels.size)
        // One step up raises the number of draws from 1 to 2, and both queued results are then
        // used.
        vm.onActionTriggered(SlotsAction.IncreaseNumberOfGames)
        assertEquals(2, vm.state.numberOfDrawsSelected)
        val wager = vm.state.wagerSelected!!
        // A run of four bells on the top row, then no line at all.
        server.state.slots.nextResults += listOf(row("BELL", "BAR", "PLUM"), row("BELL", "LEMON", "BAR"), row("STAR", "PLUM", "LEMON"), row("BELL", "SEVEN", "CHERRY"))
        server.state.slots.nextResults += listOf(row("BAR", "PLUM", "LEMON"), row("PLUM", "LEMON", "BAR"), row("LEMON", "BAR", "PLUM"), row("SEVEN", "CHERRY", "BELL"))

        vm.onActionTriggered(SlotsAction.Play)
        // After the last of the two spins, the view model moves to the results page.
        awaitUntil { vm.state.navigation == SlotsNavigation.ShowResults }

        val result = (vm.state.screenState as SlotsScreenState.ShowingResult).result
        assertEquals(2, result.draws.size)
        // The whole result pays 25 times the wager, all of it from the first spin.
        assertEquals(0, (wager * BigDecimal(25)).compareTo(result.prize))
        assertEquals(0, BigDecimal.ZERO.compareTo(result.draws[1].prize))
        // Two spins, each charged for three lines. A wager of 1 leaves 494 points.
        assertEquals(500.0 - 2 * 3 * wager.toDouble(), player.points, 0.001)
    }

    @Test
    fun aStakeAboveTheBalanceShowsTheServersRefusal() {
        // At 1 point, the server refuses the stake, unlike roulette, where the check happens on
        // the device.
        player.points = 1.0
        val vm = viewModel("slot3", SlotsGameType.SLOT_3)
        vm.ready()

        vm.onActionTriggered(SlotsAction.Play)
        awaitUntil { vm.state.apiError is StateEventWithContentTriggered<*> }

        val error = (vm.state.apiError as StateEventWithContentTriggered<SlotsError>).content
        // The refusal is reported as a recoverable error, and no points or checkouts change.
        assertTrue("$error", error is SlotsError.Recoverable)
        assertEquals(1.0, player.points, 0.001)
        assertTrue(server.state.slots.checkouts.isEmpty())
    }

    @Test
    fun theScreenPlaysASpinFromItsPlayButton() {
        // The spin button is found by its content description, not by text.
        val spin = context.getString(R.string.slots_button_spin)
        // A line of three plums on the top row.
        server.state.slots.nextResults += listOf(row("PLUM", "BAR", "BELL"), row("PLUM", "SEVEN", "LEMON"), row("PLUM", "CHERRY", "BAR"))
        val intent = SlotsActivity.newIntent(context, SlotsActivityIntent.NormalFlow("slot3", SlotsGameType.SLOT_3))
        ActivityScenario.launch<SlotsActivity>(intent).use {
            // The machine shows its three lines once the game's configuration is loaded.
            val lines = context.getString(R.string.slots_lines, "3").uppercase()
            // The lines label renders in upper case, and it only appears once the configuration
            // has loaded.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(lines).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithContentDescription(spin).performClick()
            compose.waitUntil(30_000) { server.state.slots.checkouts.size == 1 }

            val checkout = server.state.slots.checkouts.single()
            assertEquals("slot3", checkout.game.gameId)
            // The queued line of three plums on the top row must pay something.
            assertTrue(checkout.prize > 0.0)
            assertEquals(500.0 - checkout.amount, player.points, 0.001)
        }
    }
}
