package com.belbetec.game.soccer.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SportGroup
import com.belbetec.game.soccer.screen.cart.combo.compose.SoccerComboBetItemView
import com.belbetec.game.soccer.screen.home.SportsHomeViewState
import com.belbetec.game.soccer.screen.home.compose.SportsFixturesListContainerContent
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.data.manager.cart.SportsCartWagerManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetEditDialogFragment
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.game.soccer.screen.home.SportsHomeFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.robinhood.ticker.TickerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Job 52, the screen: SportsActivity as the main screen starts it, with its layout, nav graph and
 * cart sheet, against the stand-in. From the Play tab's tile (no sport named) it opens on the home
 * destination, whose fixtures are those of the server's home group, and the top bar shows the
 * player's balance; a football request opens on the football events. A combo of
 * two legs, one picked from its home card's odd, the other on its event's page, is priced in the
 * cart and placed from it; the cart's Receipts open the combo list. A combo wager that its edit
 * dialog refuses is not taken from the keyboard's action key either.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SportsActivityTest : SportsTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSportsScreenOpensOnTheHomeGroupWithTheServersEventsAndTheBalance() {
        val intent = SportsActivity.newIntent(context, SportsActivityIntent.NormalFlow(Sport.Unknown))
        val controller = Robolectric.buildActivity(SportsActivity::class.java, intent).setup()
        val activity = controller.get()

        val navController = activity.findNavController(R.id.activity_soccer_nav_host_fragment)
        assertEquals(R.id.fragmentHome, navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_soccer_nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SportsHomeFragment)

        val fixtures = KoinJavaComponent.getKoin().getScope("SOCCER_SCOPE").get<SportsFixturesManager>()
        awaitUntil { fixtures.fixturesState.value.fixtures.isNotEmpty() }
        val state = fixtures.fixturesState.value
        assertEquals("Top", (state.filter as SportsHomeFilter.Home).sportGroup?.name)
        assertTrue(state.fixtures.any { it.id == 101 })

        val balance = activity.findViewById<TickerView>(R.id.textViewBalancePoints)
        awaitUntil { balance.text == "500" }

        controller.pause().stop().destroy()
    }

    /**
     * Opens the event of [team] from its home card, puts the outcome offered at [odd] in the cart
     * (its [legs]th leg) and comes back home.
     */
    private fun pick(screen: ActivityScenario<SportsActivity>, team: String, odd: String, legs: Int) {
        val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        awaitUntil { compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(list).performScrollToNode(hasText(team, substring = true))
        compose.onAllNodesWithText(team, substring = true, useUnmergedTree = true)[0].performClick()
        // The event's page, once the home list (whose cards show the odds too) has gone.
        awaitUntil {
            compose.onAllNodesWithText("More bets").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText(odd, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText(odd, substring = true)[0].performScrollTo().performClick()
        awaitUntil { runBlocking { database.soccerComboBetItemsDAO().comboBetItems().first() }.size == legs }
        screen.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    }

    /** A finger's tap on the screen at the middle of the node showing [text]. */
    private fun tap(screen: ActivityScenario<SportsActivity>, text: String) {
        val at = compose.onAllNodesWithText(text).fetchSemanticsNodes().single().boundsInWindow.center
        screen.onActivity { touch(it.window.decorView, at.x, at.y) }
    }

    @Test
    fun theClosedCartBarsStepperRaisesTheWager() {
        val intent = SportsActivity.newIntent(context, SportsActivityIntent.NormalFlow(Sport.Football))
        ActivityScenario.launch<SportsActivity>(intent).use { screen ->
            val wagers = KoinJavaComponent.getKoin().getScope("SOCCER_SCOPE").get<SportsCartWagerManager>()
            val stepper = hasClickAction() and hasAnySibling(hasText("10"))
            awaitUntil { wagers.possibleWagers.value.size > 1 && compose.onAllNodes(stepper, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
            // A finger's tap on the stepper's "+", the last of its two buttons.
            val plus = compose.onAllNodes(stepper, useUnmergedTree = true).fetchSemanticsNodes().last().boundsInWindow.center
            screen.onActivity { touch(it.window.decorView, plus.x, plus.y) }
            awaitUntil { wagers.defaultWager.value > 10 }
        }
    }

    @Test
    fun aComboOfTwoLegsIsPricedInTheCartPlacedFromItAndItsReceiptsOpenTheComboList() {
        val intent = SportsActivity.newIntent(context, SportsActivityIntent.NormalFlow(Sport.Football))
        ActivityScenario.launch<SportsActivity>(intent).use { screen ->
            // The first leg from its home card's odd, the second on its event's page.
            awaitUntil { compose.onAllNodesWithText("1,85", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("1,85", substring = true)[0].performScrollTo().performClick()
            awaitUntil { runBlocking { database.soccerComboBetItemsDAO().comboBetItems().first() }.size == 1 }
            pick(screen, "DON BOSCO", "2,40", 2)
            screen.onActivity { it.openCart() }

            // The combo tab at the default wager of 10: the product of the odds and the payout.
            val footer = { compose.onAllNodesWithText("Total odd").fetchSemanticsNodes().single().config[SemanticsProperties.Text].map { it.text } }
            awaitUntil { compose.onAllNodesWithText("Total odd").fetchSemanticsNodes().isNotEmpty() && "44,40" in footer() }
            assertEquals(listOf("Wager", "10,00", "Total odd", "4,44", "Payout", "44,40"), footer().take(6))
            val points = player.totalPoints
            compose.onNodeWithText("Place bet").performClick()
            awaitUntil { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText(context.getString(R.string.soccer_bets_not_accepted_combo)).fetchSemanticsNodes().isEmpty())
            val combo = server.state.sports.checkouts.values.single { it.combo }
            assertEquals(listOf(1.85, 2.4), combo.bets.map { it.value })
            assertEquals(points - 10.0, player.totalPoints, 1e-9)

            // The cart closed to its bar, the Receipts of the combo tab.
            screen.onActivity { it.closeCart() }
            awaitUntil {
                var collapsed = false
                screen.onActivity { collapsed = BottomSheetBehavior.from(it.findViewById<View>(R.id.bottomSheetBets)).state == BottomSheetBehavior.STATE_COLLAPSED }
                collapsed
            }
            tap(screen, "Receipts")
            assertEquals(listOf("combo"), myBetsOpened)
        }
    }

    @Test
    fun aComboWagerBelowTheMinimumIsNotTakenFromTheKeyboardsActionKey() {
        val wagers = KoinJavaComponent.getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE")).get<SportsCartWagerManager>()
        awaitUntil { wagers.comboBetWager.value.compareTo(BigDecimal.TEN) == 0 }
        val manager = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        SoccerComboBetEditDialogFragment.show(manager, SoccerComboBetWager(BigDecimal.TEN))
        manager.executePendingTransactions()
        val dialog = manager.fragments.single { it is SoccerComboBetEditDialogFragment }
        val points = dialog.requireView().findViewById<EditText>(R.id.editTextPoints)

        points.setText("0")
        awaitUntil { !dialog.requireView().findViewById<View>(R.id.buttonAddBet).isEnabled }
        points.onEditorAction(EditorInfo.IME_ACTION_DONE)
        manager.executePendingTransactions()
        assertEquals(0, wagers.comboBetWager.value.compareTo(BigDecimal.TEN))
        assertTrue(dialog.isAdded)
    }

    /** The combo cart's leg whose odd rose at checkout: drawn with the green up arrow, as a rise is while picking. */
    @Test
    fun aComboLegWhoseOddRoseAtCheckoutShowsTheGreenUpArrow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val checkout = SoccerComboBetItem.CheckoutInfo(null, SoccerCheckoutBetStatus.ODD_CHANGED, 1, SoccerCheckoutStatus.ACCEPTED, BigDecimal("2.50"))
        val leg = SoccerComboBetItem(1, Market.THREE_WAY_RESULT, "Result", 101, "Violette AC", "Violette AC", "Racing CH", BigDecimal("2.00"), true, checkout, SoccerComboBetItem.Reason.Default, "u-1", true, Sport.Football.value)
        activity.setContent { SoccerComboBetItemView(leg, {}, {}) }
        compose.waitForIdle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue(LotoColor.lotoGreen.toArgb() in pixels)
        assertTrue(LotoColor.error.toArgb() !in pixels)
    }

    /** A sport whose group has no market filters: its filter row says so, without the raw filter lists. */
    @Test
    fun aSportWithoutMarketFiltersSaysSoWithoutRawFilterLists() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val football = SportGroup("soccer", "Soccer", Sport.Football, emptyList(), emptyList(), emptyList(), emptyList())
        val state = SportsHomeViewState(filter = SportsHomeFilter.Sport(football, null, null))
        activity.setContent {
            LazyColumn { item { SportsFixturesListContainerContent(state, emptyMap(), null, {}, emptyList(), emptyList(), null, -1, emptyList(), mutableStateOf(false), null) } }
        }
        compose.onNodeWithText("No market filters").assertExists()
    }
}
