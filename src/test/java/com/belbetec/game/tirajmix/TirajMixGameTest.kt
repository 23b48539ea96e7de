/*
 * Drives TirajMixHomeViewModel, taken from Koin, against the test server. homeViewModel subscribes
 * to the model's flows and copies their latest values into this class's fields. Each test then
 * edits the form and uses awaitUntil on those fields or on vm.bets. It checks the model's form and
 * cart as well as the checkouts and points the server records. One test opens TirajMixActivity and
 * plays through its views instead. Every test except the suggested-bet one turns
 * doNotShowRecommendationsTirajMix on before the model is obtained.
 */
package com.belbetec.game.tirajmix

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.arch.ViewState
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.LotteryGamesTestBase
import com.belbetec.game.tirajbase.model.TirajBaseCheckoutResult
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.screen.main.TirajMixNotEnoughMoney
import com.belbetec.game.tirajmix.screen.TirajMixActivity
import com.belbetec.game.tirajmix.screen.main.TirajMixHomeViewModel
import com.belbetec.base.util.toMoneyFlooredFormat
import com.robinhood.ticker.TickerView
import org.robolectric.Robolectric
import androidx.navigation.fragment.NavHostFragment
import com.belbetec.game.tirajmix.screen.main.TirajMixHomeFragment
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 46 (play Tiraj Mix) and its suggested bets (job 45) through moduleTirajMix's home view model. */
@RunWith(RobolectricTestRunner::class)
class TirajMixGameTest : LotteryGamesTestBase(moduleTirajMix) {

    /**
     * Updated only from Success states, so a loading or error state keeps the last list.
     */
    private var draws: List<LotteryItem> = emptyList()
    private lateinit var first: LotteryItem
    private lateinit var second: LotteryItem
    /**
     * Stays null until the model first emits a validation; homeViewModel waits for that.
     */
    private var validation: TirajMixBetValidation? = null
    private var checkout: ViewState<TirajBaseCheckoutResult>? = null
    private var recommendation: TirajMixHomeViewModel.Recommendation? = null

    /** The home screen's view model with its lists collected, as the fragment does. */
    private fun homeViewModel(): TirajMixHomeViewModel {
        val vm: TirajMixHomeViewModel = KoinJavaComponent.get(TirajMixHomeViewModel::class.java)
        vm.launch { vm.lotteries.collect { (it as? ViewState.Success)?.let { s -> draws = s.data } } }
        vm.launch { vm.formValidation.collect { validation = it } }
        vm.launch { vm.checkoutViewState.collect { checkout = it } }
        vm.launch { vm.recommendationEvent.collect { recommendation = it } }
        // The tests read vm.bets.value directly; this collector only keeps a subscriber on the
        // flow.
        vm.launch { vm.bets.collect {} }
        // At least two draws are needed, because first and second are read from indices 0 and 1
        // next.
        awaitUntil { draws.size >= 2 && validation != null }
        first = draws[0]
        second = draws[1]
        return vm
    }

    /**
     * Both draws are picked first, then the numbers, and the amount last.
     */
    private fun TirajMixHomeViewModel.fillForm(amount: Int) {
        onLotterySelected(first)
        onLotterySelected(second)
        onBetsEdited("12", "34")
        onBetAmountChange(BigDecimal(amount))
    }

    @Test
    fun aBetOnTwoDrawsIsAddedToTheCartAndCheckedOut() {
        preferences.doNotShowRecommendationsTirajMix = true
        val vm = homeViewModel()

        vm.fillForm(10)
        awaitUntil { validation == TirajMixBetValidation.Valid }
        vm.validateAndAddBet()
        awaitUntil { vm.bets.value.size == 1 }
        // Adding a bet clears the typed numbers, but lotteryBet2 still holds the second draw.
        assertEquals("", vm.form.value.numberBet1.value)
        assertEquals(second, vm.form.value.lotteryBet2)

        vm.startCheckout()
        awaitUntil { checkout is ViewState.Success }

        val result = (checkout as ViewState.Success).data
        assertTrue(result.bets.all { it.accepted })
        val placed = server.state.tiraj.checkouts.single()
        assertEquals("BORLETTE_MIX", placed.game)
        assertEquals(listOf("12", "34"), placed.bets.single().numbers)
        assertEquals(listOf(first.drawId, second.drawId), placed.bets.single().draws.map { it.id })
        // The player starts with 500 points (the balance the activity test reads), and the
        // 10-point bet leaves 490.
        assertEquals(490.0, player.points, 0.001)
    }

    @Test
    fun aBetOfExactlyTheMaximumPointsIsValid() {
        preferences.doNotShowRecommendationsTirajMix = true
        val vm = homeViewModel()

        // The stand-in's Tiraj Mix maxBet is 5000. The amount goes in first, so that no earlier
        // amount is ever judged with both numbers and draws.
        vm.onBetAmountChange(BigDecimal(5000))
        vm.fillForm(5000)
        // The wait accepts either outcome, so a refusal fails at the assertEquals below instead of
        // timing out.
        awaitUntil { validation == TirajMixBetValidation.Valid || validation is TirajMixBetValidation.GreaterThanMaxPointsAmount }
        assertEquals(TirajMixBetValidation.Valid, validation)
    }

    @Test
    fun theGameOpensOnItsHomeWhereABetIsMadeAndPlacedWithItsOwnButtons() {
        preferences.doNotShowRecommendationsTirajMix = true
        val activity = Robolectric.buildActivity(TirajMixActivity::class.java).setup().get()
        val balance = activity.findViewById<TickerView>(R.id.textViewBalancePoints)

        awaitUntil { balance.text.isNotEmpty() }
        assertEquals(BigDecimal(500).toMoneyFlooredFormat(), balance.text)
        // The nav host starts on the game's home screen (its nav graph).
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_tiraj_mix_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TirajMixHomeFragment)

        // Types the numbers and the amount as text and returns the draws in the order they were
        // tapped; the server must receive them in that order.
        val tapped = playFromTheHomeScreen(activity, "12", "34", "10")
        awaitUntil { server.state.tiraj.checkouts.size == 1 }

        val placed = server.state.tiraj.checkouts.single()
        assertEquals("BORLETTE_MIX", placed.game)
        assertEquals(listOf("12", "34"), placed.bets.single().numbers)
        assertEquals(tapped.map { it.drawId }, placed.bets.single().draws.map { it.id })
        assertEquals(490.0, player.points, 0.001)
    }

    @Test
    fun theSuggestedBetFillsBothDrawsWithTheChosenPoints() {
        val vm = homeViewModel()
        awaitUntil { recommendation != null }
        // The assertion message prints the recommendation, so a non-Loaded state shows in the
        // failure.
        assertTrue("$recommendation", recommendation is TirajMixHomeViewModel.Recommendation.Loaded)

        // Seven points for the suggested bet; exactly one bet should appear in the cart.
        vm.addRecommendations(BigDecimal(7))

        awaitUntil { vm.bets.value.size == 1 }
        val bet = vm.bets.value.single()
        // compareTo ignores scale, so 7 and 7.00 compare equal here, which equals would not.
        assertEquals(0, BigDecimal(7).compareTo(bet.amount))
        assertTrue(bet.lotteryBet1 != null && bet.lotteryBet2 != null)
        assertEquals(2, bet.numberBet1.value.length)
    }

    @Test
    fun aBetWithoutItsSecondDrawStaysOutAndACartAboveTheBalanceIsRefused() {
        preferences.doNotShowRecommendationsTirajMix = true
        val vm = homeViewModel()
        vm.onLotterySelected(first)
        vm.onBetsEdited("12", "34")
        vm.onBetAmountChange(BigDecimal(10))
        // With only the first draw picked, the validation is NoLottery2. validateAndAddBet then
        // adds nothing, and the form keeps lotteryBet1.
        awaitUntil { validation == TirajMixBetValidation.NoLottery2 }
        vm.validateAndAddBet()
        assertEquals(0, vm.bets.value.size)
        awaitUntil { vm.form.value.lotteryBet1 == first }

        vm.onLotterySelected(second)
        awaitUntil { validation == TirajMixBetValidation.Valid }
        vm.validateAndAddBet()
        awaitUntil { vm.bets.value.size == 1 }
        // The server balance drops to 5, and the balance source is reloaded so the app sees it
        // before checkout. The 10-point cart is then above the balance.
        player.points = 5.0
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
        vm.startCheckout()

        awaitUntil { checkout is ViewState.Error }
        assertTrue("$checkout", (checkout as ViewState.Error).error is TirajMixNotEnoughMoney)
        // A refused checkout never reaches the server.
        assertEquals(0, server.state.tiraj.checkouts.size)
    }
}
