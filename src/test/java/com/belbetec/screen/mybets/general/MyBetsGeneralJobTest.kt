package com.belbetec.screen.mybets.general

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.belbetec.screen.R
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: the my-bets hub lists the lottery and Tiraj bets, and sports bets for players only. */
@RunWith(RobolectricTestRunner::class)
class MyBetsGeneralJobTest : ScreensTestBase() {

    private fun menu() = runBlocking { koin<MyBetsGeneralViewModel>().menu.first() }

    @Test
    fun `job 29 - a player sees the lottery, Tiraj and sports lists, a retailer the lottery and Tiraj lists`() {
        signIn()
        assertEquals(
            listOf(MyBetsType.Lottery, MyBetsType.TirajMix, MyBetsType.TirajPlus, MyBetsType.Soccer, MyBetsType.SoccerCombo),
            menu(),
        )

        server.state.players.getValue(PHONE).role = "RETAILER"
        signIn()
        assertEquals(listOf(MyBetsType.Lottery, MyBetsType.TirajMix, MyBetsType.TirajPlus), menu())
    }

    @Test
    fun `job 29 - the lottery list of the hub shows the bet on the next draw under Current`() {
        val player = server.state.players.getValue(PHONE)
        val book = server.state.lottery
        val transaction = server.state.move(player, "BET", -25.0, game = "LOTTERY", reference = "1")
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                server.state.nextId(), player, book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transaction["id"] as Long,
            )
        }
        signIn()
        // As the hub's menu starts it.
        ActivityScenario.launch<MyBetsActivity>(MyBetsActivity.newIntent(context, MyBetsType.Lottery)).use { screen ->
            var shown = -1
            awaitUntil {
                screen.onActivity { shown = it.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: -1 }
                shown > 0
            }
            screen.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.textViewEmpty).visibility) }
        }
    }
}
