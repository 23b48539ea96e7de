package com.belbetec.game.soccer.screen.mybets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloMyBetsFragment
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutRequest
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 31 (sports bet lists) with the cash-out of job 53 as the lists offer it: the soccer solo and
 * combo my-bets screens (their fragments, tab pages, paging sources and view models as moduleSports
 * builds them) against the stand-in. A bet placed is on the Current page; cashed out, it leaves it
 * for the History page.
 */
@RunWith(RobolectricTestRunner::class)
class SoccerMyBetsListsTest : SportsTestBase() {

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The page fragment of tab [page] (shown first) and the paging adapter of its list. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> page(screen: Fragment, page: Int): Pair<Fragment, PagingDataAdapter<T, *>> {
        screen.requireView().findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(page, false)
        lateinit var tab: Fragment
        awaitUntil {
            screen.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view != null }?.also { tab = it } != null
        }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return tab to (list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<T, *>
    }

    private fun soloBet(eventId: Int): Long = runBlocking {
        val odd = (api.getFixtureById(eventId) as ApiResult.Success).data.odds.first()
        val request = SoccerCheckoutRequest(
            listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, "s-$eventId", BigDecimal.TEN, odd.valueOfOdd)), eventId))
        )
        (api.checkoutSoccer(request) as ApiResult.Success).data.checkouts.single().id!!
    }

    @Test
    fun aSoloBetIsOnTheCurrentPageUntilCashedOutThenInTheHistory() {
        val checkoutId = soloBet(101)
        val screen = host(SoccerSoloMyBetsFragment.newInstance())

        val (current, currentList) = page<SoccerSoloCheckoutDetails>(screen, 0)
        awaitUntil { currentList.snapshot().items.any { it.id == checkoutId } }
        val bet = currentList.snapshot().items.single { it.id == checkoutId }
        assertEquals("Violette AC", bet.team1Name)
        assertEquals(SoccerCheckoutBetStatus.ACCEPTED, bet.bets.single().status)

        // The list's cash-out, as its row's button confirms it.
        val viewModel = ViewModelProvider(current)[SoccerSoloBaseMyBetsViewModel::class.java]
        val cashBefore = player.cash
        viewModel.cashOut(checkoutId, bet.bets.single().id)
        awaitUntil { viewModel.cashOutState.value is SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.CashedOut }
        assertTrue(player.cash > cashBefore)
        awaitUntil { currentList.snapshot().items.none { it.id == checkoutId } }
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.textViewEmpty).visibility)

        val (_, history) = page<SoccerSoloCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.any { it.id == checkoutId } }
        assertEquals(SoccerCheckoutBetStatus.CASHED_OUT, history.snapshot().items.single { it.id == checkoutId }.bets.single().status)
    }

    @Test
    fun aComboIsListedWithItsLegsAndCashedOutOnce() {
        val legs = runBlocking { listOf(101, 103).map { (api.getFixtureById(it) as ApiResult.Success).data } }
        val combo = runBlocking {
            api.checkoutSoccerCombo(
                SoccerComboCheckoutRequest(
                    acceptOddsChanges = true, amount = BigDecimal.TEN,
                    bets = legs.map { e -> SoccerComboCheckoutRequest.Bet(e.id, e.odds.first().id, "c-${e.id}", e.odds.first().valueOfOdd) },
                    betsToWin = 2, insuranceOptionId = null,
                )
            ) as ApiResult.Success
        }.data.id!!
        val screen = host(SoccerComboMyBetsFragment.newInstance())

        val (current, currentList) = page<SoccerComboCheckoutDetails>(screen, 0)
        awaitUntil { currentList.snapshot().items.any { it.id == combo } }
        assertEquals(listOf(101, 103), currentList.snapshot().items.single { it.id == combo }.bets.map { it.event.id })

        val viewModel = ViewModelProvider(current)[SoccerComboBaseMyBetsViewModel::class.java]
        viewModel.cashOut(combo)
        awaitUntil { currentList.snapshot().items.none { it.id == combo } }
        val (_, history) = page<SoccerComboCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.any { it.id == combo } }
        assertEquals(SoccerCheckoutStatus.PROCESSED, history.snapshot().items.single { it.id == combo }.status)
        assertTrue(runBlocking { api.cashOutSoccerComboBet(combo) } is ApiResult.Error)
    }
}
