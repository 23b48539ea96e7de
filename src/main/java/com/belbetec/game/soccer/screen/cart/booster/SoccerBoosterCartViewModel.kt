/*
 * View model for the soccer booster cart screen. It re-exposes the booster cart manager's state,
 * turns screen actions into calls on the booster cart manager and the bets cart manager, and
 * derives a screen mode from the flow stage and the bet prototype being edited. On creation it
 * starts three coroutines: one applies the default wager to the prototype, one refreshes the
 * prototype's odd on fixture updates, and one loads recommendations once. A loaded recommendation
 * is kept in a private state flow for addRecommendations and announced through a replaying event
 * flow.
 */
package com.belbetec.game.soccer.screen.cart.booster

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.manager.cart.BoosterHandlerVisibilityState
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBets
import com.belbetec.game.soccer.screen.recommendation.map
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

import java.math.BigDecimal

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * The first four constructor parameters are public so the screen can reach the cart managers,
 * balances and settings directly.
 */
class SoccerBoosterCartViewModel(
    val betsCartDataSource: SoccerBetsCartManager,
    val balancesDataSource: BalancesDataSource,
    val appSettingsManager: AppSettingsManager,
    val soccerCartBoosterCartManager: SportsBoosterCartManager,
    private val fixturesManager: SportsFixturesManager,
    private val sessionManager: SessionManager,
    private val preferencesManager: RecommendationSettingsStorage,
    private val api: ApiRepository,
    private val stringsProvider: StringsProvider,
    private val marketConfigurationManager: SoccerMarketConfigurationManager,
    private val soccerOddMapper: SportsOddMapper,
) : BaseViewModel() {

    val flowStage = soccerCartBoosterCartManager.flowStage
    val agreementAccepted = soccerCartBoosterCartManager.agreementAccepted

    val boosterBetPrototype = soccerCartBoosterCartManager.boosterBetPrototype
    val boosterBets = soccerCartBoosterCartManager.boosterBets

    val boosterShowHandle = soccerCartBoosterCartManager.boosterShowHandle
    val isBoosterCheckoutEnabled = soccerCartBoosterCartManager.isBoosterCheckoutEnabled
    val defaultWager = soccerCartBoosterCartManager.defaultWager

    /**
     * Screen mode derived from the current [SoccerBoosterCartFlowStage] and
     * whether a booster bet prototype is being edited.
     */
    val constraintSetScreenMode = flowStage
        .combine(boosterBetPrototype) { flowStage, boosterBetPrototype ->

            when (flowStage) {
                // While picking numbers, a non-null prototype means a bet is being edited, which
                // selects the mode with adding a new bet.
                SoccerBoosterCartFlowStage.PickingNumbers -> {
                    when (boosterBetPrototype) {
                        null -> SoccerBoosterConstraintSetScreenMode.PickingNumber
                        else -> SoccerBoosterConstraintSetScreenMode.PickingNumberWithAddingNewBet
                    }
                }
                SoccerBoosterCartFlowStage.SelectingDraws -> SoccerBoosterConstraintSetScreenMode.SelectingDraws
                // A completed checkout shows the plain picking mode whatever the prototype holds.
                SoccerBoosterCartFlowStage.CheckoutIsComplete -> SoccerBoosterConstraintSetScreenMode.PickingNumber
            }
        }

    /**
     * Last loaded recommendation, or null when none loaded or loading failed; addRecommendations
     * reads it.
     */
    private val _recommendation = MutableStateFlow<LotoFootRecommendationBets?>(null)

    /**
     * Replay of 1 lets a screen that subscribes after loading still receive the latest outcome.
     */
    private val _recommendationEvent = MutableSharedFlow<Recommendation>(replay = 1)
    val recommendationEvent: Flow<Recommendation> = _recommendationEvent

    /**
     * No replay: a command reaches only collectors active when it is emitted; one extra buffer
     * slot holds it while a collector is busy.
     */
    private val _command = MutableSharedFlow<SoccerCartCommand>(extraBufferCapacity = 1)

    val command: SharedFlow<SoccerCartCommand>
        get() = _command

    /**
     * Computed once from the session's user role at construction; nothing in this class updates
     * it.
     */
    val isPaperSale: StateFlow<Boolean> = MutableStateFlow(sessionManager.userRole().isPaperSaleAgent())

    init {
        // Each new default wager is copied into the prototype; with no prototype the emission is
        // ignored.
        launch {
            defaultWager.collect { wager ->
                boosterBetPrototype.value?.let { prototype ->
                    updateBoosterBet(prototype.copy(defaultAmount = wager))
                }
            }
        }

        launch {
            // Only updates for the fixture of the current prototype pass; with no prototype every
            // update is dropped.
            fixturesManager.fixtureUpdateEvent
                .filterNotNull()
                .filter { boosterBetPrototype.value != null && it.id == boosterBetPrototype.value?.fixtureId }
                .collect {
                    // Finds the updated odd with the same id as the prototype's odd; if the
                    // fixture no longer carries it, the update is skipped.
                    val relatedOdd = it.odds.firstOrNull {
                        it.id == boosterBetPrototype.value?.odd?.id
                    } ?: return@collect

                    // The prototype is read again because it may have been cleared since the
                    // filter ran.
                    val oldPrototype = boosterBetPrototype.value ?: return@collect

                    // The multiplier follows the new odd value and the version is bumped, e.g.
                    // version 3 becomes 4, so the change is distinguishable from the earlier
                    // prototype.
                    soccerCartBoosterCartManager.updateBoosterBetPrototype(
                        oldPrototype.copy(
                            odd = relatedOdd,
                            multiplier = relatedOdd.valueOfOdd,
                            version = oldPrototype.version + 1,
                        )
                    )
                }
        }

        // Recommendations load once, when the view model is created.
        launch {
            loadRecommendations()
        }
    }

    /**
     * Checkout takes two calls: from picking numbers it moves to draw selection and clears the
     * prototype, then in draw selection it hands over to the manager; a completed checkout ignores
     * the call.
     */
    fun startCheckout() {
        when (flowStage.value) {
            SoccerBoosterCartFlowStage.CheckoutIsComplete -> Unit
            SoccerBoosterCartFlowStage.PickingNumbers -> {
                soccerCartBoosterCartManager.switchFlowStage(SoccerBoosterCartFlowStage.SelectingDraws)
                soccerCartBoosterCartManager.updateBoosterBetPrototype(null)
            }
            SoccerBoosterCartFlowStage.SelectingDraws -> soccerCartBoosterCartManager.startCheckout()
        }
    }

    fun addBoosterNumber(bet: SoccerBoosterBet, number: String?) {
        // A null number returns before anything is added.
        betsCartDataSource.addBoosterNumberBet(bet = bet, number = number ?: return)
    }

    fun onBoosterBetEditRequested(bet: SoccerBoosterBet?) {
        // Null clears the prototype; otherwise the edited copy takes the current default wager.
        soccerCartBoosterCartManager.updateBoosterBetPrototype(bet?.copy(defaultAmount = defaultWager.value))
    }

    fun onBoosterNumberDeleteRequested(bet: SoccerBoosterCartItem.Number) {
        betsCartDataSource.deleteBoosterNumberBet(bet)
    }

    fun onBoosterNumbersDeleteRequested(bet: SoccerBoosterCartItem.Numbers) {
        betsCartDataSource.deleteBoosterNumbersBet(bet)
    }

    fun onBoosterBetEditingRequested(odd: SoccerBoosterCartItem.Number) {
        // The tryEmit result is ignored, so a command is lost when no collector is active or the
        // single buffer slot is full.
        _command.tryEmit(SoccerCartCommand.RequestBoosterBetEditView(odd))
    }

    fun onDrawSelected(selectedLotteries: List<LotteryItem>) {
        soccerCartBoosterCartManager.selectDrawsIds(selectedLotteries)
    }

    fun updateFlowStage(flowStage: SoccerBoosterCartFlowStage) {
        soccerCartBoosterCartManager.switchFlowStage(flowStage)
    }

    fun updateBoosterBetWithDefaultWager(bet: SoccerBoosterBet) {
        soccerCartBoosterCartManager.updateBoosterBetPrototype(bet.copy(defaultAmount = defaultWager.value))
    }

    /**
     * Passes the bet unchanged, unlike updateBoosterBetWithDefaultWager; the default wager
     * collector has already set the amount.
     */
    private fun updateBoosterBet(bet: SoccerBoosterBet) {
        soccerCartBoosterCartManager.updateBoosterBetPrototype(bet)
    }

    /**
     * Adds every recommended bet with the same points; does nothing when no recommendation is
     * held.
     */
    fun addRecommendations(points: BigDecimal) {
        val recommendationPoints = _recommendation.value?: return

        launch {
            recommendationPoints.bets.forEach {
                betsCartDataSource.addBoosterNumberBet(it, points)
            }
        }
    }

    private suspend fun loadRecommendations() {
        // When skipped here no event is emitted, so recommendationEvent collectors receive
        // nothing.
        if (preferencesManager.doNotShowRecommendationsLotoFoot || isPaperSale.value) {
            return
        }

        // Recommendations are only fetched for a cart with no booster number bets stored.
        if (!soccerCartBoosterCartManager.boosterNumberBetsFromDao.value.isEmpty()) {
            return
        }

        // A non-null response is mapped into recommendation bets and published as Loaded; a null
        // response, onComplete and onError all publish NoRecommendation and clear the held
        // recommendation.
        api
            .getLotoFootRecommendation()
            .parseResultSuspended(
                onSuccess = { result ->
                    result
                        ?.let { response ->
                            LotoFootRecommendationBets(
                                response.map(
                                    stringsProvider,
                                    marketConfigurationManager,
                                    soccerOddMapper
                                )
                            )
                        }
                        ?.let { generatedRecommendation ->
                            _recommendationEvent.tryEmit(Recommendation.Loaded(generatedRecommendation))
                            // The event is emitted before the state is set, so a collector
                            // reacting to Loaded may briefly see the previous held value.
                            _recommendation.tryEmit(generatedRecommendation)
                        }
                        ?: run {
                            _recommendationEvent.tryEmit(Recommendation.NoRecommendation)
                            _recommendation.tryEmit(null)
                        }
                },
                onComplete = {
                    _recommendationEvent.tryEmit(Recommendation.NoRecommendation)
                    _recommendation.tryEmit(null)
                },
                onError = {
                    _recommendationEvent.tryEmit(Recommendation.NoRecommendation)
                    _recommendation.tryEmit(null)
                }
            )
    }

    /**
     * Outcome of the recommendation load as delivered to the screen.
     */
    sealed class Recommendation {
        object NoRecommendation : Recommendation()

        data class Loaded(val recommendation: LotoFootRecommendationBets) : Recommendation()
    }
}
