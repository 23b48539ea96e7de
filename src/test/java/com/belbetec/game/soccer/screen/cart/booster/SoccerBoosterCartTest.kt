package com.belbetec.game.soccer.screen.cart.booster

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDraw
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 55 (LotoFoot booster) and the sports part of job 45 (suggested bets), through the booster
 * cart's view model and managers as moduleSports builds them, against the stand-in: the booster
 * tab exists only behind its feature flag; the suggested bets that the server sends are put in
 * the cart at the points the player chose, the player picks a draw and the bets are taken on it
 * (one stake a bet); a draw that has closed in the meantime takes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SoccerBoosterCartTest : SportsTestBase() {

    private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var scope: Scope

    @Before
    fun openSportsScope() {
        scope = KoinJavaComponent.getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE"))
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
    }

    @After
    fun closeSportsScope() {
        collectors.cancel()
        scope.close()
    }

    @Test
    fun theBoosterTabIsOfferedOnlyWhenItsFeatureFlagIsOn() = runBlocking {
        val cart = { KoinJavaComponent.get<SoccerCartViewModel>(SoccerCartViewModel::class.java) }
        assertEquals(listOf(SoccerCartType.Solo, SoccerCartType.Combo), cart().tabs.first())

        KoinJavaComponent.get<FeatureFlagsManager>(FeatureFlagsManager::class.java)
            .updateFeatureFlags(FeatureFlags(enableSportsBooster = true))
        assertEquals(listOf(SoccerCartType.Solo, SoccerCartType.Combo, SoccerCartType.Booster), cart().tabs.first())
    }

    /** The booster view model, with the flows its screen collects kept collected. */
    private fun boosterCart(): Pair<SoccerBoosterCartViewModel, SportsBoosterCartManager> {
        val viewModel = KoinJavaComponent.get<SoccerBoosterCartViewModel>(SoccerBoosterCartViewModel::class.java)
        val manager = scope.get<SportsBoosterCartManager>()
        val config = scope.get<SportsBoosterConfigManager>()
        listOf(manager.boosterBets, manager.boosterBetsReadyToCheckout, manager.boosterCheckoutInfoBetsFromDao, config.draws)
            .forEach { flow -> collectors.launch { flow.collect {} } }
        return viewModel to manager
    }

    /** Puts the suggested bets in the cart at 20 points each and moves on to choosing the draw. */
    private fun suggestedBetsInTheCart(viewModel: SoccerBoosterCartViewModel, manager: SportsBoosterCartManager): SoccerBoosterCartViewModel.Recommendation.Loaded {
        val suggestion = runBlocking { viewModel.recommendationEvent.first() }
        assertTrue("$suggestion", suggestion is SoccerBoosterCartViewModel.Recommendation.Loaded)
        suggestion as SoccerBoosterCartViewModel.Recommendation.Loaded
        // The player confirms the suggestion once, on the dialog that the screen shows for it; the
        // view model keeps the suggestion just after announcing it, and adds nothing before.
        val kept = SoccerBoosterCartViewModel::class.java.getDeclaredField("_recommendation")
            .apply { isAccessible = true }.get(viewModel) as StateFlow<*>
        awaitUntil { kept.value != null }
        viewModel.addRecommendations(BigDecimal(20))
        awaitUntil {
            // The checkout takes a number bet only once its bet is read back too (a second table).
            val read = manager.boosterBetsFromDao.value.map { it.odd.id }
            manager.boosterBetsReadyToCheckout.value.size == suggestion.recommendation.bets.size &&
                manager.boosterBetsReadyToCheckout.value.all { it.betId in read }
        }
        viewModel.startCheckout()
        assertEquals(SoccerBoosterCartFlowStage.SelectingDraws, viewModel.flowStage.value)
        return suggestion
    }

    @Test
    fun theSuggestedBetsAreTakenOnTheChosenDraw() {
        val (viewModel, manager) = boosterCart()
        val suggestion = suggestedBetsInTheCart(viewModel, manager)
        // The server suggests one bet a football event that is open, each with its number.
        val bets = suggestion.recommendation.bets
        assertEquals(listOf(101, 102, 103), bets.map { it.orig.event.id })
        assertTrue(bets.all { it.number.matches(Regex("\\d{2}")) })

        val config = scope.get<SportsBoosterConfigManager>()
        awaitUntil { config.lotteryDraws.value.isNotEmpty() && config.draws.value is SoccerBoosterDraw.Configs }
        val draw = config.lotteryDraws.value.first()
        viewModel.onDrawSelected(listOf(draw))
        val pointsBefore = player.totalPoints
        viewModel.startCheckout()
        awaitUntil { viewModel.flowStage.value == SoccerBoosterCartFlowStage.CheckoutIsComplete }

        val taken = server.state.sportsBooster.checkouts.values.flatMap { it.bets }
        assertEquals(bets.map { it.number }.sorted(), taken.map { it.number }.sorted())
        assertTrue(taken.all { it.draw.id == draw.drawId && it.amount == 20.0 })
        assertEquals(pointsBefore - 60.0, player.totalPoints, 1e-9)
        awaitUntil { manager.boosterCheckoutInfoBetsFromDao.value.size == 3 }
        awaitUntil { manager.boosterCheckoutInfoBetsFromDao.value.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED } }
    }

    @Test
    fun aDrawThatClosedBeforeTheCheckoutTakesNothing() {
        val (viewModel, manager) = boosterCart()
        suggestedBetsInTheCart(viewModel, manager)
        val config = scope.get<SportsBoosterConfigManager>()
        awaitUntil { config.lotteryDraws.value.isNotEmpty() && config.draws.value is SoccerBoosterDraw.Configs }
        val draw = config.lotteryDraws.value.first()
        viewModel.onDrawSelected(listOf(draw))
        server.state.lottery.close(server.state.lottery.draw(draw.drawId)!!)
        val pointsBefore = player.totalPoints

        viewModel.startCheckout()
        awaitUntil { viewModel.flowStage.value == SoccerBoosterCartFlowStage.CheckoutIsComplete }
        awaitUntil { manager.boosterCheckoutInfoBetsFromDao.value.size == 3 }
        awaitUntil { manager.boosterCheckoutInfoBetsFromDao.value.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.REJECTED } }
        assertTrue(server.state.sportsBooster.checkouts.isEmpty())
        assertEquals(pointsBefore, player.totalPoints, 1e-9)
    }
}
