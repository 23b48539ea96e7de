package com.belbetec.game.tirajmix.screen.mybets

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.ScreensTestBase
import com.belbetec.standin.TirajBet
import com.belbetec.standin.TirajCheckout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31 (Tiraj Mix part): the bet lists of the my-bets screen, live and past, as the list's
 * paging source loads them; kept in Room and read from there when the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class TirajMixMyBetsJobTest : ScreensTestBase() {

    private fun load(type: CheckoutType): List<Long> = runBlocking(Dispatchers.IO) {
        val source = TirajMixMyBetsDataSource(TirajMixMyBetsQuery(type, PeriodHolder.DEFAULT), koin(), koin<PlayerDataBase>())
        val page = withTimeout(30_000) { source.load(PagingSource.LoadParams.Refresh(0, 10, false)) }
        (page as LoadResult.Page).data.map { it.id }
    }

    @Test
    fun `job 31 - a Tiraj Mix ticket on coming draws is listed live, not past, and stays listed offline`() {
        signIn()
        val player = server.state.players.getValue(PHONE)
        val draws = server.state.lottery.liveDraws().take(2)
        val id = server.state.nextId()
        val transaction = server.state.move(player, "BET", -20.0, game = "LOTTERY_MIX", reference = id.toString())
        synchronized(server.state.tiraj) {
            server.state.tiraj.checkouts += TirajCheckout(
                id, "BORLETTE_MIX", player, listOf(TirajBet(server.state.nextId(), 20.0, listOf("12", "34"), draws)), transaction["id"] as Long,
            )
        }

        assertEquals(listOf(id), load(CheckoutType.Live))
        assertEquals(emptyList<Long>(), load(CheckoutType.Past))

        // The server drops every session (the refresh fails too): the stored ticket is listed.
        synchronized(server.state) { server.state.sessions.clear() }
        assertEquals(listOf(id), load(CheckoutType.Live))
    }
}
