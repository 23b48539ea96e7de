/*
 * Checks MyBetsActivity's Tiraj Mix lists. The tests put checkouts straight into the server's
 * state, then either read the texts the screen shows or call the paging source through load. load
 * builds a TirajMixMyBetsDataSource from the Koin API and the Room database, asks for a first page
 * of 10 items and returns their ids. The last test opens the past tab and checks the toolbar's
 * period item and its popup. Every test loads moduleTirajMix and signs in first.
 */
package com.belbetec.game.tirajmix.screen.mybets

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import com.belbetec.game.tirajbase.R
import com.belbetec.game.tirajmix.moduleTirajMix
import com.belbetec.playerapp.base.R as BaseR
import com.belbetec.screen.R as ScreenR
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType
import com.google.android.material.tabs.TabLayout
import com.belbetec.standin.TirajBet
import com.belbetec.standin.TirajCheckout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 31 (Tiraj Mix part): the bet lists of the my-bets screen, live and past: the Current tab shows
 * the ticket's row, the paging sources load the lists, kept in Room and read from there when the
 * server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class TirajMixMyBetsJobTest : ScreensTestBase() {

    /**
     * Runs the suspend load on Dispatchers.IO and blocks until it ends. The 30-second timeout
     * turns a hang into a failure. The cast to Page fails the test if the source answers with an
     * Error.
     */
    private fun load(type: CheckoutType): List<Long> = runBlocking(Dispatchers.IO) {
        // Uses the default period and the same database the screen writes to, so entries the
        // screen stored are visible here.
        val source = TirajMixMyBetsDataSource(TirajMixMyBetsQuery(type, PeriodHolder.DEFAULT), koin(), koin<PlayerDataBase>())
        val page = withTimeout(30_000) { source.load(PagingSource.LoadParams.Refresh(0, 10, false)) }
        (page as LoadResult.Page).data.map { it.id }
    }

    /** The texts that [view] and the views within it show on screen (shown, and not clipped away). */
    private fun textsOnScreen(view: View): List<String> =
        view.allViews.filterIsInstance<TextView>().filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }.toList()

    @Test
    fun `job 31 - a Tiraj Mix ticket on coming draws is shown on the Current tab, not listed past, and stays listed offline`() {
        loadKoinModules(moduleTirajMix)
        signIn()
        val player = server.state.players.getValue(PHONE)
        // Two live draws, so the ticket is on coming draws and belongs on the Current tab.
        val draws = server.state.lottery.liveDraws().take(2)
        val id = server.state.nextId()
        // Takes 20 from the player as a BET movement whose reference is the checkout id. The
        // movement's id goes into the checkout below.
        val transaction = server.state.move(player, "BET", -20.0, game = "LOTTERY_MIX", reference = id.toString())
        // The checkout list is appended while holding the lock of server.state.tiraj, the object
        // that owns it.
        synchronized(server.state.tiraj) {
            server.state.tiraj.checkouts += TirajCheckout(
                id, "BORLETTE_MIX", player, listOf(TirajBet(server.state.nextId(), 20.0, listOf("12", "34"), draws)), transaction["id"] as Long,
            )
        }

        // The Current tab's list shows the ticket's row, its two numbers, and no "No bets yet".
        val screen = Robolectric.buildActivity(MyBetsActivity::class.java, MyBetsActivity.newIntent(context, MyBetsType.TirajMix)).setup().get()
        // The screen's rows load asynchronously, so the test polls until both numbers are visible.
        awaitUntil { textsOnScreen(screen.window.decorView).containsAll(listOf("12", "34")) }
        assertFalse(context.getString(R.string.tiraj_mix_no_bets) in textsOnScreen(screen.window.decorView))
        // No past entries: the only ticket is on live draws.
        assertEquals(emptyList<Long>(), load(CheckoutType.Past))

        // The server drops every session (the refresh fails too): the stored ticket is listed.
        synchronized(server.state) { server.state.sessions.clear() }
        // Live now answers with the id saved while the screen was showing the ticket.
        assertEquals(listOf(id), load(CheckoutType.Live))
    }

    @Test
    fun `job 31 - the Current tab scrolled to its end lists each of 35 Tiraj Mix tickets once`() {
        loadKoinModules(moduleTirajMix)
        signIn()
        val player = server.state.players.getValue(PHONE)
        val draws = server.state.lottery.liveDraws().take(2)
        // Each ticket gets its own id; the same two live draws are reused for all 35.
        val ids = List(35) { server.state.nextId() }
        synchronized(server.state.tiraj) {
            // A transaction id of 0 and no balance movement: only the list contents matter here.
            ids.forEach { server.state.tiraj.checkouts += TirajCheckout(it, "BORLETTE_MIX", player, listOf(TirajBet(server.state.nextId(), 20.0, listOf("12", "34"), draws)), 0L) }
        }

        val screen = Robolectric.buildActivity(MyBetsActivity::class.java, MyBetsActivity.newIntent(context, MyBetsType.TirajMix)).setup().get()
        // Re-queried on every call because the visible list may only appear later. The
        // ConcatAdapter filter picks the bet list among the screen's RecyclerViews.
        val lists = { screen.window.decorView.allViews.filterIsInstance<RecyclerView>().filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it.adapter is ConcatAdapter } }
        awaitUntil { lists().any() }
        val list = lists().first()
        // The bets adapter is the only TirajMixMyBetsAdapter inside the concatenated adapter.
        val adapter = (list.adapter as ConcatAdapter).adapters.filterIsInstance<TirajMixMyBetsAdapter>().single()
        var states: CombinedLoadStates? = null
        // Keeps the latest load states, so the wait below can see when append reaches the end.
        adapter.addLoadStateListener { states = it }
        // Each scroll to the last row asks for the next page, until the server has no more.
        awaitUntil {
            // Scrolling to the last row on each poll makes the list request the next page. The
            // wait ends when the source reports no more pages to append.
            if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
            states?.source?.append?.endOfPaginationReached == true
        }
        // Newest first, with each of the 35 ids exactly once: no ticket is repeated or lost across
        // page boundaries.
        assertEquals(ids.reversed(), adapter.snapshot().items.map { it.id })
    }

    /** The my-bets screen's Tiraj Mix lists: the past tab's toolbar shows the period, whose popup picks another. */
    @Test
    fun `job 31 - the past Tiraj Mix list offers its periods in the toolbar`() {
        loadKoinModules(moduleTirajMix)
        signIn()
        val screen = Robolectric.buildActivity(MyBetsActivity::class.java, MyBetsActivity.newIntent(context, MyBetsType.TirajMix)).setup().get()
        // Lets the work that setup posted to the main looper run before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Index 1 is the past tab.
        screen.findViewById<TabLayout>(ScreenR.id.tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val period = screen.findViewById<Toolbar>(ScreenR.id.toolbar).menu.findItem(R.id.menu_date_period)
        assertEquals(true, period.isVisible)
        val label = period.actionView!!.findViewById<TextView>(BaseR.id.textViewDatePeriod)
        // The period shown by default is the last 7 days.
        assertEquals(context.getString(BaseR.string.action_period_last_7_days), label.text)

        period.actionView!!.performClick()
        // The click opens a popup whose content is a ListView with one row per PeriodFilter entry,
        // in ordinal order.
        val periods = shadowOf(context as Application).latestPopupWindow.contentView as ListView
        assertEquals(PeriodFilter.entries.size, periods.adapter.count)
        // The period in use shows checked.
        val inUse = periods.adapter.getItem(PeriodFilter.LAST_7_DAYS.ordinal) as MenuItem
        assertTrue(inUse.isCheckable && inUse.isChecked)
        // Picks TODAY by its ordinal and lets the main looper run. The menu item is then looked up
        // again to read the new label.
        periods.performItemClick(null, PeriodFilter.TODAY.ordinal, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val again = screen.findViewById<Toolbar>(ScreenR.id.toolbar).menu.findItem(R.id.menu_date_period).actionView!!
        assertEquals(context.getString(BaseR.string.action_period_today), again.findViewById<TextView>(BaseR.id.textViewDatePeriod).text)
    }
}
