/*
 * Backs a recommendation dialog for the marriage-plus game. It holds the bets it was given and an
 * editable points value, and combines the two so the recommendations and their total are
 * recomputed whenever the points change. A title multiplier is read from the lottery configuration
 * once that configuration becomes available. During init the dialog is logged as shown and one
 * operator is fetched for display and tracking. The user's points edits arrive through
 * onPointsUpdated, and the do-not-show checkbox writes straight to settings storage.
 */
package com.belbetec.game.marriageplus.screen.recommendation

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

class MarriagePlusRecommendationViewModel(
  recommendationBet: MarriagePlusRecommendationBets,
  private val preferencesManager: RecommendationSettingsStorage,
  private val api: ApiRepository,
  configuration: GameConfigDataSource,
  trackingManager: TrackingManager
) : RecommendationDialogViewModel(trackingManager) {
  /**
   * Starts from the first bet's amount, or 5 when the list is empty or that amount is null.
   */
  private val _points = MutableStateFlow<BigDecimal?>(recommendationBet.bets.firstOrNull()?.amount.orElse(BigDecimal.valueOf(5)))
  val points: StateFlow<BigDecimal?> = _points

  /**
   * Only available configurations pass the filter. The matching game's m1 is shown as a whole
   * number in text, and "-" is used when any link in the chain is missing.
   */
  val titleMultiplier = configuration
    .configurationLottery
    .filterIsInstance<GameConfigState.Available<TemporaryLotteryConfig>>()
    .map { configuration -> configuration.configuration.lotteryResponse.tirajPlus?.games?.find { it.game == TirajMixGame.MARRIAGE_PLUS }?.m1?.toInt()?.toString() ?: "-" }

  /**
   * Taken once at construction, with null points becoming zero; later calls to onPointsUpdated
   * never change it.
   */
  private val _initialPoints = MutableStateFlow(_points.value.orZero())
  val initialPoints: Flow<BigDecimal> = _initialPoints

  private val _recommendation = MutableStateFlow<MarriagePlusRecommendationBets>(recommendationBet)
  val recommendations: Flow<List<MarriagePlusRecommendationBet>> = combine(_recommendation, _points) { recommendation, points ->
    recommendation.map(points)
  }
  private val _operator = MutableStateFlow<OperatorResponse?>(null)
  val operator: Flow<OperatorResponse?> = _operator
  override val recommendationTrackingType: RecommendationTypeForTracking
    get() = RecommendationTypeForTracking.TirajPlus
  override val operatorForTracking: OperatorResponse?
    get() = _operator.value

  init {
    trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.TirajPlus)
    launch { loadOperators() }
  }

  /**
   * Adds up every amount, counting null as zero, so an empty list totals zero.
   */
  val total = recommendations.map { it.fold(BigDecimal.ZERO) { acc, recommendation -> acc + recommendation.amount.orZero() } }

  fun onDoNotShowChecked(isChecked: Boolean) {
    preferencesManager.doNotShowRecommendationsMarriagePlus = isChecked
  }

  private suspend fun loadOperators() {
    api.getOperators().parseResultSuspended(
      onSuccess = { result ->
        if (result.isNotEmpty()) {
          // On an error or an empty list the operator stays null, so operatorForTracking is null
          // too.
          _operator.tryEmit(result.random())
        }
      },
      onComplete = {},
      onError = {}
    )
  }

  fun onPointsUpdated(points: BigDecimal?) {
    // The points may be null, and that null is passed on to the recommendation mapping.
    _points.tryEmit(points)
  }
}
