package com.belbetec.screen.mybets.general

import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.mybets.MyBetsType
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
}
