/*
 * Drives the soccer solo and combo my-bets screens end to end: each test places bets straight
 * through api, hosts the screen fragment in a bare activity, and reads the rows held by the paging
 * adapters of its Current (tab 0) and History (tab 1) pages. Page loads, cash-outs and settlements
 * all finish asynchronously, so the checks wait with awaitUntil instead of asserting at once. A
 * bet moves between pages through cashOutInItsRow, which uses the row's Compose button and the
 * confirmation dialog, or through finish, which ends an event on the server so that the bets on it
 * are settled.
 */
package com.belbetec.game.soccer.screen.mybets

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.datepicker.MaterialDatePicker
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.screen.mybets.booster.SoccerBoosterMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloMyBetsFragment
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutRequest
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 31 (sports bet lists) with the cash-out of job 53 as the lists offer it: the soccer solo and
 * combo my-bets screens (their fragments, tab pages, paging sources and view models as moduleSports
 * builds them) against the stand-in. A bet placed is on the Current page; cashed out from its row
 * (the CASH OUT button, then the confirmation), or settled when its event ends, it leaves it for
 * the History page, won or lost.
 */
@RunWith(RobolectricTestRunner::class)
class SoccerMyBetsListsTest : SportsTestBase() {

    /**
     * An empty rule launches no activity of its own; it only finds the Compose content inside the
     * activities that host and the range-picker test build.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Taps the CASH OUT button of the one row that offers it and confirms in the dialog it opens. */
    private fun cashOutInItsRow() {
        // Rows appear only after the page's first load, hence the wait; substring matching also
        // accepts a label that carries more text than CASH OUT.
        awaitUntil { compose.onAllNodesWithText("CASH OUT", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails unless exactly one node matches, so only one row on screen may
        // offer a cash-out.
        compose.onNodeWithText("CASH OUT", substring = true).performClick()
        // The confirmation must be the most recent dialog shown, and the cast fails if it is not
        // an AlertDialog.
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirmation.isShowing)
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Each call builds a fresh activity, and commitNow attaches the fragment at once, so page can
     * call requireView right after.
     */
    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The page fragment of tab [page] (shown first) and the paging adapter of its list. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> page(screen: Fragment, page: Int): Pair<Fragment, PagingDataAdapter<T, *>> {
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which is the position
        // by default, so tab 1 is found as "f1".
        screen.requireView().findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(page, false)
        lateinit var tab: Fragment
        // A page fragment is created and laid out after the pager has switched, so the wait lasts
        // until it exists and has a view.
        awaitUntil {
            screen.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view != null }?.also { tab = it } != null
        }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The cast relies on the paging adapter being the first one inside the list's
        // ConcatAdapter.
        return tab to (list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<T, *>
    }

    /** A solo bet of 10 on odd [index] of event [eventId] (its 1X2 outcomes in that order) at the odd offered now. */
    private fun soloBet(eventId: Int, index: Int = 0): Long = runBlocking {
        // With odds in 1X2 order, index 0 is the home win and index 2 the away win; an index past
        // the offered odds throws.
        val odd = (api.getFixtureById(eventId) as ApiResult.Success).data.odds[index]
        val request = SoccerCheckoutRequest(
            listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, "s-$eventId-$index", BigDecimal.TEN, odd.valueOfOdd)), eventId))
        )
        (api.checkoutSoccer(request) as ApiResult.Success).data.checkouts.single().id!!
    }

    /** A combo of 10 on the home win of each of [eventIds] at the odds offered now. */
    private fun comboBet(vararg eventIds: Int): Long = runBlocking {
        // Each leg takes the event's first odd, the home win, and betsToWin equal to the leg count
        // means every leg must come out for the combo to pay.
        val legs = eventIds.map { (api.getFixtureById(it) as ApiResult.Success).data }
        (api.checkoutSoccerCombo(
            SoccerComboCheckoutRequest(
                acceptOddsChanges = true, amount = BigDecimal.TEN,
                bets = legs.map { e -> SoccerComboCheckoutRequest.Bet(e.id, e.odds.first().id, "c-${e.id}", e.odds.first().valueOfOdd) },
                betsToWin = legs.size, insuranceOptionId = null,
            )
        ) as ApiResult.Success).data.id!!
    }

    /** The stand-in's event [id] ends [home] to [away]. */
    private fun finish(id: Int, home: Int, away: Int) = server.state.sports.run { finish(events.first { it.id == id }, home, away) }

    @Test
    fun aSoloBetIsOnTheCurrentPageUntilCashedOutThenInTheHistory() {
        // The bet is placed before the screen exists, so the page's first load already includes
        // it.
        val checkoutId = soloBet(101)
        val screen = host(SoccerSoloMyBetsFragment.newInstance())

        val (current, currentList) = page<SoccerSoloCheckoutDetails>(screen, 0)
        awaitUntil { currentList.snapshot().items.any { it.id == checkoutId } }
        val bet = currentList.snapshot().items.single { it.id == checkoutId }
        assertEquals("Violette AC", bet.team1Name)
        assertEquals(SoccerCheckoutBetStatus.ACCEPTED, bet.bets.single().status)

        // ViewModelProvider on the page fragment returns the instance held in that fragment's
        // ViewModelStore, and creates one if it holds none.
        val viewModel = ViewModelProvider(current)[SoccerSoloBaseMyBetsViewModel::class.java]
        val cashBefore = player.cash
        cashOutInItsRow()
        awaitUntil { viewModel.cashOutState.value is SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.CashedOut }
        // Only the direction is checked; the cash-out amount is whatever the server pays.
        assertTrue(player.cash > cashBefore)
        awaitUntil { currentList.snapshot().items.none { it.id == checkoutId } }
        // With its only bet gone, the Current page shows its empty-state text.
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.textViewEmpty).visibility)

        val (_, history) = page<SoccerSoloCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.any { it.id == checkoutId } }
        // The cashed-out bet reappears in the History page with its status changed rather than
        // being dropped.
        assertEquals(SoccerCheckoutBetStatus.CASHED_OUT, history.snapshot().items.single { it.id == checkoutId }.bets.single().status)
    }

    @Test
    fun aComboIsListedWithItsLegsAndCashedOutOnce() {
        val combo = comboBet(101, 103)
        val screen = host(SoccerComboMyBetsFragment.newInstance())

        val (_, currentList) = page<SoccerComboCheckoutDetails>(screen, 0)
        awaitUntil { currentList.snapshot().items.any { it.id == combo } }
        // The legs are listed in the order they were placed.
        assertEquals(listOf(101, 103), currentList.snapshot().items.single { it.id == combo }.bets.map { it.event.id })

        val cashBefore = player.cash
        cashOutInItsRow()
        awaitUntil { currentList.snapshot().items.none { it.id == combo } }
        val (_, history) = page<SoccerComboCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.any { it.id == combo } }
        assertEquals(SoccerCheckoutStatus.CASHED_OUT, history.snapshot().items.single { it.id == combo }.status)
        assertTrue(player.cash > cashBefore)
        // A second cash-out of the same combo is refused, so it pays only once.
        assertTrue(runBlocking { api.cashOutSoccerComboBet(combo) } is ApiResult.Error)
    }

    @Test
    fun soloBetsAreSettledWhenTheirEventEndsTheWinnerPaidItsStakeTimesItsOdd() {
        // Both events end 2 to 1, a home win: the home-win bet on 101 wins and the away-win bet on
        // 102 loses.
        val won = soloBet(101, 0)
        val lost = soloBet(102, 2)
        // Taken after both stakes are already paid, so the only later change to cash is the prize.
        val cashBefore = player.cash
        finish(101, 2, 1)
        finish(102, 2, 1)
        val screen = host(SoccerSoloMyBetsFragment.newInstance())

        val (_, history) = page<SoccerSoloCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.map { it.id }.containsAll(listOf(won, lost)) }
        val winner = history.snapshot().items.single { it.id == won }
        val loser = history.snapshot().items.single { it.id == lost }
        val winningBet = winner.bets.single()
        assertEquals(SoccerCheckoutBetStatus.PROCESSED, winningBet.status)
        // compareTo ignores scale, so for example a prize of 18.50 equals 10 times an odd of 1.85,
        // whose product is 18.5, where equals would not.
        assertEquals(0, (BigDecimal.TEN * winningBet.odd).compareTo(winningBet.prize))
        assertEquals(0, winningBet.prize!!.compareTo(winner.prize))
        assertEquals(SoccerCheckoutBetStatus.PROCESSED, loser.bets.single().status)
        assertNull(loser.bets.single().prize)
        assertEquals(0, loser.prize.signum())
        // The winner's prize is credited exactly; the loser adds nothing.
        assertEquals(cashBefore + winner.prize.toDouble(), player.cash, 1e-9)
        // The list tells its rows apart by their bet transactions.
        assertNotNull(winner.betTransactionId)
        // Both bets share stake, date and screen, so their bet transactions are what makes the
        // rows distinct.
        assertNotEquals(winner.betTransactionId, loser.betTransactionId)
    }

    @Test
    fun aComboPaysTheProductOfItsOddsOnceEveryLegCameOutAndLosesAtItsFirstLegThatDidNot() {
        // Event 101 ends as a home win, so the first leg of paid comes out; 102 ends as an away
        // win, so lost fails on its first leg while 201 is still open.
        val paid = comboBet(101, 103)
        val lost = comboBet(102, 201)
        finish(101, 1, 0)
        finish(102, 0, 1)
        val screen = host(SoccerComboMyBetsFragment.newInstance())
        val (_, current) = page<SoccerComboCheckoutDetails>(screen, 0)
        awaitUntil { current.snapshot().items.any { it.id == paid } }
        // The lost combo is settled already, though 201 has not ended, so it is no longer on the
        // Current page; paid stays there while 103 is open.
        assertTrue(current.snapshot().items.none { it.id == lost })

        val cashBefore = player.cash
        // The last leg of paid now comes out, which settles it.
        finish(103, 3, 0)
        val (_, history) = page<SoccerComboCheckoutDetails>(screen, 1)
        awaitUntil { history.snapshot().items.map { it.id }.containsAll(listOf(paid, lost)) }
        val winner = history.snapshot().items.single { it.id == paid }
        // Stake times the product of the leg odds, rounded to cents: odds of 1.37 and 2.11 give 10
        // × 2.8907 = 28.907, stored as 28.91.
        val prize = Math.round(winner.bets.fold(10.0) { acc, leg -> acc * leg.odd.toDouble() } * 100) / 100.0
        assertEquals(SoccerCheckoutStatus.PROCESSED, winner.status)
        assertEquals(listOf(SoccerBetResult.HAPPENED, SoccerBetResult.HAPPENED), winner.bets.map { it.oddDetails.oddStatus })
        assertEquals(prize, winner.prize!!.toDouble(), 1e-9)
        assertEquals(cashBefore + prize, player.cash, 1e-9)
        val loser = history.snapshot().items.single { it.id == lost }
        assertEquals(SoccerCheckoutStatus.PROCESSED, loser.status)
        // Only the failing first leg is checked; the leg on 201 was never settled.
        assertEquals(SoccerBetResult.DID_NOT_HAPPEN, loser.bets.first().oddDetails.oddStatus)
        assertNull(loser.prize)
    }

    /** The range picker of each list, once closed, does not open again by itself when the screen is made anew (as on rotation). */
    @Test
    fun theRangePickerOpensOnlyWhenAsked() {
        // Each of the three lists gets its own activity, so the fragments do not affect one
        // another.
        for (fragment in listOf(SoccerSoloMyBetsFragment(), SoccerComboMyBetsFragment(), SoccerBoosterMyBetsFragment())) {
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            (fragment as PeriodFilterSupporter).selectedFilter = PeriodFilter.CUSTOM_RANGE
            // Idling lets the choice of a custom range open the date picker as a child of the list
            // fragment.
            shadowOf(Looper.getMainLooper()).idle()
            (fragment.childFragmentManager.fragments.single { it is MaterialDatePicker<*> } as DialogFragment).dismissNow()

            // recreate destroys the activity and restores its fragments from saved state, so a
            // picker that had been kept would come back as a child.
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // The restored list fragment is the only fragment in the new activity's manager.
            val again = screen.get().supportFragmentManager.fragments.single()
            assertTrue(again.childFragmentManager.fragments.none { it is MaterialDatePicker<*> })
        }
    }
}
