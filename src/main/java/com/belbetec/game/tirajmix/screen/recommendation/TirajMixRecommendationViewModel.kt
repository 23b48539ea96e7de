/*
 * Backs a TirajMix recommendation dialog by keeping an editable points value and rebuilding the
 * recommended bets from it. The starting points come from the first bet's amount, or 5 otherwise.
 * Each points change flows through `_points` into `recommendations` and then into `total`. A title
 * multiplier is read from the lottery configuration, and one operator is loaded at construction,
 * after the shown event is logged.
 */
package com.belbetec.game.tirajmix.screen.recommendation

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.analytics.RecommendationTypeForTracking
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.playerapp.base.RecommendationDialogViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class TirajMixRecommendationViewModel(
    recommendationBet: TirajMixRecommendationBets,
    private val preferencesManager: RecommendationSettingsStorage,
    private val api: ApiRepository,
    configuration: GameConfigDataSource,
    trackingManager: TrackingManager,
) : RecommendationDialogViewModel(trackingManager) {

    private val _points = MutableStateFlow<BigDecimal?>(recommendationBet.bets.firstOrNull()?.amount.orElse(BigDecimal.valueOf(5)))
    val points: StateFlow<BigDecimal?> = _points

    // Multiplier of the Borlette Mix game from the lottery configuration, or "-" if unavailable
    val titleMultiplier: Flow<String> = configuration.configurationLottery
        .filterIsInstance<GameConfigState.Available<TemporaryLotteryConfig>>()
        .map { config ->
            config.configuration.lotteryResponse.tirajMix
                ?.games
                .orEmpty()
                .firstOrNull { it.game == TirajMixGame.BORLETTE_MIX }
                ?.p1p1m
                ?.toInt()
                ?.toString()
                .orElse("-")
        }

    /**
     * Snapshot of the starting points, taken once at construction with null treated as zero; later
     * calls to onPointsUpdated do not change it.
     */
    private val _initialPoints = MutableStateFlow(points.value.orZero())
    val initialPoints: Flow<BigDecimal> = _initialPoints

    private val _recommendation = MutableStateFlow(recommendationBet)
    /**
     * `combine` re-runs `map(points)` whenever either the recommendation or the points emits, so
     * the list always reflects the latest points.
     */
    val recommendations: Flow<List<TirajMixRecommendationBet>> = _recommendation
        .combine(_points) { recommendation, points -> recommendation.map(points) }

    private val _operator = MutableStateFlow<OperatorResponse?>(null)
    val operator: Flow<OperatorResponse?> = _operator

    /**
     * Stays null until an operator has loaded, so tracking before that, or after a failed or empty
     * load, reports no operator.
     */
    override val operatorForTracking: OperatorResponse?
        get() = _operator.value

    override val recommendationTrackingType = RecommendationTypeForTracking.TirajMix

    val total: Flow<BigDecimal> = recommendations
        .map {
            // Null amounts count as zero and an empty list gives zero; for example, amounts 5,
            // null and 10 sum to 15.
            it.fold(BigDecimal.ZERO, { acc, item -> acc.add(item.amount.orZero()) })
        }

    init {
        trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.TirajMix)

        // Loads operators in a coroutine so construction does not wait on the network call.
        launch {
            loadOperators()
        }
    }

    fun onDoNotShowChecked(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsTirajMix = checked
    }

    // Picks a random operator from the loaded list, if any
    private suspend fun loadOperators() {
        api.getOperators().parseResultSuspended(
            onSuccess = { response ->
                if (response.isNotEmpty()) {
                    // Empty responses and errors leave the operator null; `tryEmit` on a StateFlow
                    // always succeeds.
                    _operator.tryEmit(response.random())
                }
            },
            onComplete = { },
            onError = {},
        )
    }

    fun onPointsUpdated(points: BigDecimal?) {
        // Null is accepted and passed into `map(points)` unchanged.
        _points.tryEmit(points)
    }
}
