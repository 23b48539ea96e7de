/*
 * Checks the my-bets hub: which lists its menu offers for each role, and that the lottery list
 * shows seeded bets under its current and history tabs. The bet tests write straight into the
 * server's lottery book before signIn. Each seeded bet is a BET money move plus a checkout that
 * stores that move's transaction id. Text is read only from lists that are visible on screen.
 */
package com.belbetec.screen.mybets.general

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.screen.R
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.mybets.LotteryMyBetsFragment
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 29 and 30: the my-bets hub lists the lottery and Tiraj bets, and sports bets for players only; the lottery list has its history tab. */
@RunWith(RobolectricTestRunner::class)
class MyBetsGeneralJobTest : ScreensTestBase() {

    /**
     * Blocks for the menu flow's first emission only, so the result reflects the latest signIn and
     * no later updates.
     */
    private fun menu() = runBlocking { koin<MyBetsGeneralViewModel>().menu.first() }

    /** The texts of the list on screen (the pager keeps the other page beside it, out of sight). */
    private fun shownTexts(activity: Activity) = activity.window.decorView.allViews.filterIsInstance<RecyclerView>()
        .filter { it.id == R.id.recyclerView && it.getGlobalVisibleRect(Rect()) }
        .flatMap { it.allViews.filterIsInstance<TextView>().map { text -> text.text.toString() } }.toList()

    @Test
    fun `job 29 - a player sees the lottery, Tiraj and sports lists, a retailer the lottery and Tiraj lists`() {
        signIn()
        assertEquals(
            listOf(MyBetsType.Lottery, MyBetsType.TirajMix, MyBetsType.TirajPlus, MyBetsType.Soccer, MyBetsType.SoccerCombo),
            menu(),
        )

        // The role is changed on the server, and a second signIn follows so the app picks it up.
        // The two sports entries then drop out of the menu.
        server.state.players.getValue(PHONE).role = "RETAILER"
        signIn()
        assertEquals(listOf(MyBetsType.Lottery, MyBetsType.TirajMix, MyBetsType.TirajPlus), menu())
    }

    @Test
    fun `job 29 - the lottery list of the hub shows the bet on the next draw under Current`() {
        val player = server.state.players.getValue(PHONE)
        val book = server.state.lottery
        // The move comes first because the checkout below needs its transaction id. The value
        // -25.0 takes the bet's 25 off the player.
        val transaction = server.state.move(player, "BET", -25.0, game = "LOTTERY", reference = "1")
        // The append is made while holding the book's monitor, the same lock taken around every
        // change to the book in these tests.
        synchronized(book) {
            // One BORLETTE bet of 25 on "12", with the other two pick slots null. "12" is the text
            // the screen is then searched for.
            book.checkouts += LotteryCheckout(
                server.state.nextId(), player, book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transaction["id"] as Long,
            )
        }
        signIn()
        // As the hub's menu starts it.
        ActivityScenario.launch<MyBetsActivity>(MyBetsActivity.newIntent(context, MyBetsType.Lottery)).use { screen ->
            var shown = emptyList<String>()
            // The activity is touched only inside onActivity, and the visible lists are read again
            // on each pass until "12" shows.
            awaitUntil {
                screen.onActivity { shown = shownTexts(it) }
                "12" in shown
            }
            // With a bet listed, the empty-state view must be gone.
            screen.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.textViewEmpty).visibility) }
        }
    }

    @Test
    fun `job 30 - the History tab, tapped, lists the bet of a closed draw`() {
        val player = server.state.players.getValue(PHONE)
        val book = server.state.lottery
        val draw = book.liveDraws().first()
        val transaction = server.state.move(player, "BET", -25.0, game = "LOTTERY", reference = "1")
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                server.state.nextId(), player, draw,
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transaction["id"] as Long,
            )
        }
        // Closing the seeded draw turns its bet into a closed-draw bet, the case the History tab
        // is checked for.
        book.close(draw, pick3 = "512", win4 = "0000")
        signIn()
        val activity = Robolectric.buildActivity(MyBetsActivity::class.java, MyBetsActivity.newIntent(context, MyBetsType.Lottery)).setup().get()
        // Tab index 1 is History. Tapping its tab view, as a person would, switches pages before
        // the visible lists are polled.
        tap(activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        awaitUntil { "12" in shownTexts(activity) }
    }

    /** The fragments of this manager and, within each, of theirs. */
    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun `job 30 - the range picker, once closed, does not open again by itself when the screen is made anew`() {
        signIn()
        val screen = Robolectric.buildActivity(MyBetsActivity::class.java, MyBetsActivity.newIntent(context, MyBetsType.Lottery)).setup()
        // Setting the nested fragment's filter to CUSTOM_RANGE opens the date picker. Idling the
        // main looper lets that transaction run before the picker is looked up and dismissed.
        screen.get().supportFragmentManager.allFragments().filterIsInstance<LotteryMyBetsFragment>().single().selectedFilter = PeriodFilter.CUSTOM_RANGE
        shadowOf(Looper.getMainLooper()).idle()
        (screen.get().supportFragmentManager.allFragments().single { it is MaterialDatePicker<*> } as DialogFragment).dismissNow()

        // recreate rebuilds the activity from its saved state. After idling, no MaterialDatePicker
        // may exist in any nested fragment manager.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.allFragments().none { it is MaterialDatePicker<*> })
    }
}
