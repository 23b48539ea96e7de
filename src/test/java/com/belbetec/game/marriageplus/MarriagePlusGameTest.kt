/*
 * Tests the Tiraj Plus game both through MarriagePlusHomeViewModel taken from Koin and through
 * MarriagePlusActivity built under Robolectric. homeViewModel launches a collector for each flow
 * the tests read and keeps the latest values in fields. It then waits for at least two draws, a
 * validation result and a multiplier, and keeps the first two draws for betting. Bets pair two
 * numbers over those two draws, and after checkout they are compared with the server's tiraj
 * checkouts and the player's points, which start at 500.
 */
package com.belbetec.game.marriageplus

import com.belbetec.common.arch.ViewState
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.LotteryGamesTestBase
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.game.marriageplus.screen.MarriagePlusActivity
import com.belbetec.game.marriageplus.screen.main.MarriagePlusHomeViewModel
import com.robinhood.ticker.TickerView
import org.robolectric.Robolectric
import androidx.navigation.fragment.NavHostFragment
import com.belbetec.game.marriageplus.screen.main.MarriagePlusHomeFragment
import com.belbetec.game.tirajbase.model.TirajBaseCheckoutResult
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 47 (play Tiraj Plus) and its suggested bets (job 45) through moduleMarriagePlus's home view model. */
@RunWith(RobolectricTestRunner::class)
class MarriagePlusGameTest : LotteryGamesTestBase(moduleMarriagePlus) {

    /**
     * Latest values pushed by the collectors in homeViewModel. The tests poll them inside
     * awaitUntil.
     */
    private var draws: List<LotteryItem> = emptyList()
    private lateinit var first: LotteryItem
    private lateinit var second: LotteryItem
    private var validation: TirajMixBetValidation? = null
    private var multiplier: BigDecimal? = null
    private var checkout: ViewState<TirajBaseCheckoutResult>? = null
    private var recommendation: MarriagePlusHomeViewModel.Recommendation? = null

    /** The home screen's view model with its flows collected, as the fragment does. */
    private fun homeViewModel(): MarriagePlusHomeViewModel {
        val vm: MarriagePlusHomeViewModel = KoinJavaComponent.get(MarriagePlusHomeViewModel::class.java)
        // Only Success states update draws; other states leave the last list in place.
        vm.launch { vm.lotteries.collect { (it as? ViewState.Success)?.let { s -> draws = s.data } } }
        vm.launch { vm.formValidation.collect { validation = it } }
        vm.launch { vm.multiplier.collect { multiplier = it } }
        vm.launch { vm.checkoutViewState.collect { checkout = it } }
        vm.launch { vm.recommendationEvent.collect { recommendation = it } }
        // An empty collector, so bets.value keeps up with added and checked-out bets.
        vm.launch { vm.bets.collect {} }
        // Both draws must exist before first and second are taken from the list.
        awaitUntil { draws.size >= 2 && validation != null && multiplier != null }
        first = draws[0]
        second = draws[1]
        return vm
    }

    /**
     * Waits for Valid before adding, because validateAndAddBet adds nothing on a form that is not
     * valid, as the NoBet2 test shows.
     */
    private fun MarriagePlusHomeViewModel.addBet(n1: String, n2: String, amount: Int) {
        onLotterySelected(first)
        onLotterySelected(second)
        onBetsEdited(n1, n2)
        onBetAmountChange(BigDecimal(amount))
        awaitUntil { validation == TirajMixBetValidation.Valid }
        validateAndAddBet()
        awaitUntil { bets.value.size == 1 }
    }

    @Test
    fun aMarriageOnTwoDrawsIsCheckedOutAtTheConfiguredMultiplier() {
        preferences.doNotShowRecommendationsMarriagePlus = true
        val vm = homeViewModel()
        // The configured multiplier is 750.
        assertEquals(0, BigDecimal(750).compareTo(multiplier))

        vm.addBet("45", "67", 20)
        vm.startCheckout()
        awaitUntil { checkout is ViewState.Success }

        assertTrue((checkout as ViewState.Success).data.bets.single().accepted)
        val placed = server.state.tiraj.checkouts.single()
        assertEquals("MARRIAGE_PLUS", placed.game)
        assertEquals(listOf("45", "67"), placed.bets.single().numbers)
        // The draws are listed in the order they were selected.
        assertEquals(listOf(first.drawId, second.drawId), placed.bets.single().draws.map { it.id })
        // 20 points paid out of 500.
        assertEquals(480.0, player.points, 0.001)
    }

    @Test
    fun theGameOpensOnItsHomeWhereAMarriageIsMadeAndPlacedWithItsOwnButtons() {
        preferences.doNotShowRecommendationsMarriagePlus = true
        val activity = Robolectric.buildActivity(MarriagePlusActivity::class.java).setup().get()
        val balance = activity.findViewById<TickerView>(R.id.textViewBalancePoints)

        awaitUntil { balance.text.isNotEmpty() }
        // The ticker shows the 500 starting points in the app's floored money format.
        assertEquals(BigDecimal(500).toMoneyFlooredFormat(), balance.text)
        // The nav host starts on the game's home screen (its nav graph).
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_marriage_plus_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MarriagePlusHomeFragment)

        // Returns the draws it tapped, which are compared below with the placed bet's draws.
        val tapped = playFromTheHomeScreen(activity, "45", "67", "20")
        awaitUntil { server.state.tiraj.checkouts.size == 1 }

        val placed = server.state.tiraj.checkouts.single()
        assertEquals("MARRIAGE_PLUS", placed.game)
        assertEquals(listOf("45", "67"), placed.bets.single().numbers)
        assertEquals(tapped.map { it.drawId }, placed.bets.single().draws.map { it.id })
        assertEquals(480.0, player.points, 0.001)
    }

    @Test
    fun aMarriageOfExactlyTheMaximumPointsIsValid() {
        preferences.doNotShowRecommendationsMarriagePlus = true
        val vm = homeViewModel()
        // The stand-in's Tiraj Plus maxBet is 5000. The amount goes in first, so that no earlier
        // amount is ever judged with both numbers and draws.
        vm.onBetAmountChange(BigDecimal(5000))
        vm.onLotterySelected(first)
        vm.onLotterySelected(second)
        vm.onBetsEdited("45", "67")
        // Waits for either outcome, so a GreaterThanMaxPointsAmount result fails the assertion at
        // once instead of timing out.
        awaitUntil { validation == TirajMixBetValidation.Valid || validation is TirajMixBetValidation.GreaterThanMaxPointsAmount }
        assertEquals(TirajMixBetValidation.Valid, validation)
    }

    @Test
    fun theSuggestedMarriageFillsTheFormDrawsAndNumbers() {
        val vm = homeViewModel()
        awaitUntil { recommendation != null }
        assertTrue("$recommendation", recommendation is MarriagePlusHomeViewModel.Recommendation.Loaded)

        // The suggested marriage becomes one bet of 10 on two draws, with a two-digit second
        // number.
        vm.addRecommendations(null)

        awaitUntil { vm.bets.value.size == 1 }
        val bet = vm.bets.value.single()
        assertEquals(0, BigDecimal(10).compareTo(bet.amount))
        assertTrue(bet.lotteryBet1 != null && bet.lotteryBet2 != null)
        assertEquals(2, bet.numberBet2.value.length)
    }

    @Test
    fun aMissingNumberStaysOutAndABetOnADrawClosedMeanwhileIsRefusedWithItsReason() {
        preferences.doNotShowRecommendationsMarriagePlus = true
        val vm = homeViewModel()
        vm.onLotterySelected(first)
        vm.onLotterySelected(second)
        // An empty second number gives NoBet2, and the add right after it puts nothing in the
        // list.
        vm.onBetsEdited("45", "")
        awaitUntil { validation == TirajMixBetValidation.NoBet2 }
        vm.validateAndAddBet()
        assertEquals(0, vm.bets.value.size)

        vm.onBetsEdited("45", "67")
        vm.onBetAmountChange(BigDecimal(20))
        awaitUntil { validation == TirajMixBetValidation.Valid }
        vm.validateAndAddBet()
        awaitUntil { vm.bets.value.size == 1 }
        // The first draw is closed in the server's lottery book after the bet was added but before
        // checkout.
        server.state.lottery.close(server.state.lottery.draw(first.drawId)!!)
        vm.startCheckout()
        // The checkout as a whole still succeeds. The refusal only appears in the bet's own
        // checkoutInfo, as accepted false with the reason key, and no points are taken.
        awaitUntil { checkout is ViewState.Success && vm.bets.value.single().checkoutInfo != null }

        val info = vm.bets.value.single().checkoutInfo!!
        assertFalse(info.accepted)
        assertEquals("error.checkout.noActiveDraw", info.reason)
        assertEquals(500.0, player.points, 0.001)
    }
}
