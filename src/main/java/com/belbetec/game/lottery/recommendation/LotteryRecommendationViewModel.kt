/*
 * Backs a lottery recommendation dialog. It holds the recommended bets in a state flow and derives
 * from them both the visible bet list and their summed stake. It also logs that the dialog was
 * shown and, in the background, fetches operators and picks one at random. The recommendation
 * type, normal or reverse, decides the tracking category and which "do not show" preference is
 * written.
 */
package com.belbetec.game.lottery.recommendation

import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.analytics.RecommendationTypeForTracking
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBet
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.belbetec.playerapp.base.RecommendationDialogViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LotteryRecommendationViewModel(
    private val recommendationType: LotteryRecommendationType,
    _recommendationBet: LotteryRecommendationBets,
    private val preferencesManager: RecommendationSettingsStorage,
    private val api: ApiRepository, trackingManager: TrackingManager
) : RecommendationDialogViewModel(trackingManager){
    /**
     * Seeded with the bets passed in; both recommendations and total are derived from this single
     * state.
     */
    private val _recommendation =
        MutableStateFlow<LotteryRecommendationBets>(_recommendationBet)
    val recommendations: Flow<List<LotteryRecommendationBet>> =
        _recommendation.map { rec -> rec.bets }

    private val _operator = MutableStateFlow<OperatorResponse?>(null)
    val operator: Flow<OperatorResponse?>
        get() = _operator

    /**
     * Adds up every bet amount starting from zero, so bets of 10 and 2.50 give 12.50 and an empty
     * list gives 0; BigDecimal keeps the sum exact.
     */
    val total = _recommendation.map { rec ->
        var total = BigDecimal.valueOf(0)
        rec.bets.forEach { bet ->
            total = total.add(bet.amount)
        }
        total
    }

    /**
     * Uses the same type-to-category mapping as the shown event in init.
     */
    override val recommendationTrackingType =
        when (recommendationType) {
            LotteryRecommendationType.Normal -> RecommendationTypeForTracking.Lottery
            LotteryRecommendationType.Reverse -> RecommendationTypeForTracking.LotteryReverse
        }

    init {
        when (recommendationType) {
            LotteryRecommendationType.Normal ->
                trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.Lottery)
            LotteryRecommendationType.Reverse ->
                trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.LotteryReverse)
        }

        // A failed or empty answer is ignored, so the dialog works without an operator.
        launch { loadOperators() }
    }

    /**
     * Stays null until the operator load succeeds with a non-empty list.
     */
    override val operatorForTracking: OperatorResponse?
        get() = _operator.value

    /**
     * Each type has its own flag, so opting out of one kind of recommendation leaves the other
     * unchanged.
     */
    fun onDoNotShowChecked(checked: Boolean) {
        when (recommendationType) {
            LotteryRecommendationType.Normal -> {
                preferencesManager.doNotShowRecommendationsLottery = checked
            }
            LotteryRecommendationType.Reverse -> {
                preferencesManager.doNotShowRecommendationsLotteryReverse = checked
            }
        }
    }

    private suspend fun loadOperators() {
        api.getOperators().parseResultSuspended(
            onSuccess = { operators ->
                if (operators.isNotEmpty()) {
                    // On a MutableStateFlow, tryEmit always succeeds and replaces any earlier
                    // value.
                    _operator.tryEmit(operators.random())
                }
            },
            onComplete = {},
            onError = {}
        )

    }
}
