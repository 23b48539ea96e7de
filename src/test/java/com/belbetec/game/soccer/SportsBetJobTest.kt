/*
 * Exercises the sports data layer without its screens. Koin gets a remote configuration holder,
 * the API provider and the repository built from the other registered singles, then moduleSports.
 * The fixtures manager is taken from the SOCCER_SCOPE scope, and bets, status queries and
 * cash-outs go through ApiRepository. Every result is checked against the server's own player and
 * checkout records. The betting tests call signIn() before startSports().
 */
package com.belbetec.game.soccer

import com.belbetec.auth.AuthTestBase
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.ApiResult
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.resources.StringsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Sports jobs through moduleSports as the app registers it, on the REST API the way the app's own
 * module builds it, against the stand-in. Job 52: the football home lists the server's events with
 * their odds; a solo bet at the offered odd is taken and paid from the balance, one at an odd that
 * is no longer offered comes back ODD_CHANGED and costs nothing. Job 53: the bet is cashed out
 * once. Job 54: the status of a pending ticket is asked by its checkout id.
 */
@RunWith(RobolectricTestRunner::class)
class SportsBetJobTest : AuthTestBase() {

    private fun startSports(): SportsFixturesManager {
        // Keeps the server's odds fixed, so an odd read by a test is still offered when the bet is
        // sent.
        server.state.sportsOdds.moving = false
        loadKoinModules(
            listOf(
                module {
                    // An object that always holds the default remote configuration.
                    single<RemoteConfigManager> {
                        object : RemoteConfigManager {
                            override val config = MutableStateFlow(BelbetecRemoteConfiguration())
                        }
                    }
                    single { StringsProvider(get()) }
                    single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
                    // The repository is built on the provider's api, the same way as the app's
                    // module.
                    single<ApiRepository> { ApiRepositoryImpl(get(), get<BelbetecApiProvider>().api, get(), get(), get(), get()) }
                },
                moduleSports,
            )
        )
        val koin = KoinJavaComponent.getKoin()
        // getOrCreateScope creates SOCCER_SCOPE on its first use and returns it on later calls.
        return koin.getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE")).get()
    }

    @Test
    fun theFootballHomeListsTheEventsAndASoloBetIsTakenAtTheOfferedOdd() {
        signIn()
        val fixtures = startSports()
        fixtures.setDefaultSport(Sport.Football)
        // The sport is set before the reload, so the reload fetches football.
        fixtures.reloadEventGroups()
        awaitUntil { fixtures.fixturesState.value.fixtures.isNotEmpty() }

        val state = fixtures.fixturesState.value
        assertEquals(Sport.Football, (state.filter as SportsHomeFilter.Sport).sportGroup?.sport)
        val event = state.fixtures.first { it.id == 101 }
        assertEquals(listOf("Violette AC", "Racing CH"), event.participants.map { it.name })
        val api: ApiRepository = KoinJavaComponent.get(ApiRepository::class.java)
        // The odd as the event offers it now (the stand-in's pusher moves odds every ten seconds).
        val offered = runBlocking { api.getFixtureById(event.id) } as ApiResult.Success
        val odd = offered.data.odds.first { it.id == event.odds.first().id }
        val pointsBefore = server.state.players.getValue(PHONE).totalPoints
        // A single-bet checkout with a stake of 10 on that odd. The uuid differs for each bet so
        // the two bets stay apart.
        fun bet(value: BigDecimal, uuid: String) = runBlocking {
            api.checkoutSoccer(
                SoccerCheckoutRequest(
                    listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, uuid, BigDecimal.TEN, value)), event.id))
                )
            )
        }

        val taken = bet(odd.valueOfOdd, "u-1") as ApiResult.Success
        assertEquals(SoccerCheckoutBetStatus.ACCEPTED, taken.data.checkouts.single().bets.single().status)
        // An accepted bet of 10 lowers the server-side points by exactly 10.
        assertEquals(pointsBefore - 10.0, server.state.players.getValue(PHONE).totalPoints, 1e-9)

        // One above the offered odd no longer matches the event, so the server answers ODD_CHANGED
        // without charging.
        val stale = bet(odd.valueOfOdd + BigDecimal.ONE, "u-2") as ApiResult.Success
        assertEquals(SoccerCheckoutBetStatus.ODD_CHANGED, stale.data.checkouts.single().bets.single().status)
        assertEquals(pointsBefore - 10.0, server.state.players.getValue(PHONE).totalPoints, 1e-9)
    }

    @Test
    fun aReceiptOfATwoWayResultBetNamesTheTeamBetOn() {
        startSports()
        val teams = object : SoccerTeamsHolder {
            override val sport = Sport.Basketball
            override val team1Name = "Violette AC"
            override val team2Name = "Racing CH"
        }
        val mapper: SportsOddMapper = KoinJavaComponent.get(SportsOddMapper::class.java)
        // The !! fails the test if the mapper gives no receipt for this bet.
        fun receipt(outcome: Outcome) = mapper.map(teams, SportsOddMapper.Bet(Market.TWO_WAY_RESULT, outcome, null, SoccerCheckoutBetStatus.ACCEPTED, null, null, null, null, null))!!.receiptNote
        // HOME maps to team1Name and AWAY maps to team2Name.
        assertEquals(listOf("Violette AC", "Racing CH"), listOf(receipt(Outcome.HOME), receipt(Outcome.AWAY)))
    }

    /** A solo bet of 10 on the first odd of event 101 at the odd offered now: its checkout id. */
    private fun placeBet(): Long = runBlocking {
        val api: ApiRepository = KoinJavaComponent.get(ApiRepository::class.java)
        // Uses event 101 as served now; it fails if the server answers with an error.
        val event = (api.getFixtureById(101) as ApiResult.Success).data
        val odd = event.odds.first()
        val request = SoccerCheckoutRequest(
            listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, "u-9", BigDecimal.TEN, odd.valueOfOdd)), event.id))
        )
        (api.checkoutSoccer(request) as ApiResult.Success).data.checkouts.single().id!!
    }

    @Test
    fun aSoloBetIsCashedOutOnceAndItsTicketStatusIsKnown() = runBlocking {
        signIn()
        startSports()
        val api: ApiRepository = KoinJavaComponent.get(ApiRepository::class.java)
        val checkoutId = placeBet()

        // 999_999 is an id that no bet has; the answer lists only the real checkout.
        val status = api.getCheckoutStatus(listOf(checkoutId, 999_999L)) as ApiResult.Success
        assertEquals(listOf(checkoutId to SoccerCheckoutStatus.ACCEPTED), status.data.map { it.id to it.status })

        // The bet id comes from the server's record of the checkout.
        val betId = server.state.sports.checkouts.getValue(checkoutId).bets.single().id
        val cashBefore = server.state.players.getValue(PHONE).cash
        val cashedOut = (api.cashOutSoccerBet(checkoutId, betId) as ApiResult.Success).data!!.bets.single()
        assertEquals(SoccerCheckoutBetStatus.CASHED_OUT, cashedOut.status)
        // The cash rises by exactly the amount that the cash-out reports.
        assertEquals(cashBefore + cashedOut.cashedOutAmount!!.toDouble(), server.state.players.getValue(PHONE).cash, 1e-9)
        // A second cash-out of the same bet comes back as an error.
        assertTrue(api.cashOutSoccerBet(checkoutId, betId) is ApiResult.Error)
    }
}
