/*
 * Plays video poker through PokerViewModel taken from Koin with the parameter "poker5", waiting
 * before each test until the configuration and the pay table of combinations have loaded. The next
 * hand is queued on the server's slots state, so the result, the prize and the balance changes are
 * known in advance. The tests cover a paid pair of jacks with its entries in my bets and in the
 * top-25 list, a stake above the balance that is refused before any checkout, and a server
 * combination that the app lists as POKER_NO_PAIR.
 */
package com.belbetec.game.poker

import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.PokerViewModel
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBetType
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerError
import com.belbetec.game.poker.screen.model.PokerScreenState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 59: hands of video poker through modulePoker's view model, with its my-bets and top-bets lists. */
@RunWith(RobolectricTestRunner::class)
class PokerGameTest : WheelGamesTestBase(modulePoker) {

    /**
     * The view model is returned only after fetching ends and the combinations list is filled,
     * since the tests read both.
     */
    private fun viewModel(): PokerViewModel =
        KoinJavaComponent.get<PokerViewModel>(PokerViewModel::class.java, null) { parametersOf("poker5") }.also { vm ->
            awaitUntil { !vm.viewState.value.configurationFetchingInProgress && vm.viewState.value.pokerCombinations.isNotEmpty() }
        }

    /** Five cards, one a reel: jacks of hearts and diamonds, then a 3, an 8 and a 2. */
    private val pairOfJacks = listOf("JH", "JD", "3S", "8C", "2H").map { listOf(it) }

    @Test
    fun aPairOfJacksPaysTheWagerBackAndTopsMyBetsAndTheTopBets() {
        val vm = viewModel()
        val wager = vm.viewState.value.wagerSelected!!
        // Appended with +=, so this hand is dealt after any results already queued.
        server.state.slots.nextResults += pairOfJacks

        vm.onActionTriggered(PokerAction.Play)
        awaitUntil { (vm.viewState.value.screenState as? PokerScreenState.ShowingResult)?.showPrize == true }

        val hand = (vm.viewState.value.screenState as PokerScreenState.ShowingResult).result
        assertEquals(PokerCombinationEnum.POKER_PAIR_JACK_OR_HIGHER, hand.winningCombination)
        // Only the two jacks, which form the winning combination, are marked selected.
        assertEquals(listOf(true, true, false, false, false), hand.cardList.map { it.isSelected })
        // A pair of jacks returns exactly the wager. A wager of 1, for example, gives a prize of
        // 1, taken from points and paid into cash.
        assertEquals(0, wager.compareTo(hand.prize))
        assertEquals(500.0 - wager.toDouble(), player.points, 0.001)
        assertEquals(wager.toDouble(), player.cash, 0.001)
        awaitUntil { vm.viewState.value.myBetHistory.isNotEmpty() }
        val mine = vm.viewState.value.myBetHistory.first() as PokerBet.PokerBetItem
        assertEquals(0, wager.compareTo(mine.prize))

        vm.onActionTriggered(PokerAction.OnBetTypeSelected(PokerBetType.Top25))
        // Switching to Top25 reuses myBetHistory. The top list is recognised once its first item
        // carries the test's PHONE.
        awaitUntil { (vm.viewState.value.myBetHistory.firstOrNull() as? PokerBet.PokerBetItem)?.phone == PHONE }
        val top = vm.viewState.value.myBetHistory.first() as PokerBet.PokerBetItem
        assertEquals(PokerCombinationEnum.POKER_PAIR_JACK_OR_HIGHER, top.games.single().winningCombination)
    }

    @Test
    fun aStakeAboveTheBalanceRaisesARecoverableError() {
        // Half a point, below the wager the view model starts with.
        player.points = 0.5
        val vm = viewModel()

        vm.onActionTriggered(PokerAction.Play)
        awaitUntil { vm.viewState.value.apiError is StateEventWithContentTriggered<*> }

        val error = (vm.viewState.value.apiError as StateEventWithContentTriggered<PokerError>).content
        assertTrue("$error", error is PokerError.Recoverable)
        // Nothing reached the server, and the 0.5 points are unchanged.
        assertTrue(server.state.slots.checkouts.isEmpty())
        assertEquals(0.5, player.points, 0.001)
    }

    @Test
    fun aCombinationNotKnownToTheAppIsListedAsHighCard() {
        // A combination name the app does not know, paying 500, set before the view model loads
        // its pay table.
        server.state.slots.pokerPays["POKER_FIVE_OF_A_KIND"] = 500
        val vm = viewModel()

        // The entry is found by its multiplier of 500 and comes out as POKER_NO_PAIR.
        assertEquals(PokerCombinationEnum.POKER_NO_PAIR, vm.viewState.value.pokerCombinations.single { it.multiplier == 500 }.combination)
    }
}
