/*
 * Backs the LotoFoot recommendation dialog. The player's chosen points live in a state flow, and
 * each change is combined with the recommended bets to rebuild every bet's amount and three
 * formatted payouts, which are then summed into a total. A title is built from the booster
 * multipliers. One operator is picked at random from a list loaded once at construction, and the
 * do-not-show checkbox is written straight to settings storage.
 */
package com.belbetec.game.soccer.screen.recommendation

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.analytics.RecommendationTypeForTracking
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.playerapp.base.RecommendationDialogViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LotoFootRecommendationViewModel(
    recommendationBet: LotoFootRecommendationBets,
    soccerBoosterConfigManager: SportsBoosterConfigManager,
    private val preferencesManager: RecommendationSettingsStorage,
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource,
    trackingManager: TrackingManager,
) : RecommendationDialogViewModel(trackingManager) {

    /**
     * Starts from the first recommended bet's amount, with 10 given to orElse for when there is no
     * first bet or amount.
     */
    private val _points = MutableStateFlow(recommendationBet.bets.firstOrNull()?.amount.orElse(BigDecimal.valueOf(10)))

    val points: StateFlow<BigDecimal> = _points

    /**
     * Joins the three booster multipliers with dashes, so 2, 3 and 5 give "2-3-5".
     */
    val titleMultiplier: Flow<String> =
        soccerBoosterConfigManager.multipliers.map { multipliers ->
            "${multipliers.multiplier1}-${multipliers.multiplier2}-${multipliers.multiplier3}"
        }

    /**
     * Copied once from the starting points and never changed here, so it keeps the value the
     * dialog opened with.
     */
    private val _initialPoints = MutableStateFlow(_points.value)

    val initialPoints: Flow<BigDecimal> = _initialPoints

    private val _recommendation = MutableStateFlow(recommendationBet)

    /**
     * Re-emits when either the bets or the points change. A StateFlow ignores an emit equal to its
     * current value, so entering the same points again does not recompute anything.
     */
    val recommendations: Flow<List<LotoFootRecommendationBet>> =
        combine(
            _recommendation,
            _points
        ) { bets, points -> bets.map(points) }

    private val _operator = MutableStateFlow<OperatorResponse?>(null)

    val operator: Flow<OperatorResponse?> = _operator

    override val operatorForTracking: OperatorResponse?
        get() = _operator.value

    override val recommendationTrackingType = RecommendationTypeForTracking.LotoFoot

    /**
     * Three bets at 10 points give a total of 30, and orZero handles a missing amount.
     */
    val total: Flow<BigDecimal> =
        recommendations.map { bets ->
            bets.fold(BigDecimal.valueOf(0)) { acc, bet -> acc + bet.amount.orZero() }
        }

    init {
        trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.LotoFoot)
        // Until this load succeeds, the operator stays null.
        launch {
            loadOperators()
        }
    }

    fun onDoNotShowChecked(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsLotoFoot = checked
    }

    private suspend fun loadOperators() {
        api.getOperators().parseResultSuspended(
            onSuccess = { operators ->
                if (operators.isNotEmpty()) {
                    // The emptiness check is needed because random() throws on an empty list.
                    _operator.tryEmit(operators.random())
                }
            },
            onComplete = {},
            onError = {}
        )
    }

    fun onPointsUpdated(points: BigDecimal?) {
        _points.tryEmit(points.orElse(BigDecimal.valueOf(10)))
    }

    // Applies the chosen points to every bet and recomputes the formatted winnings per lottery multiplier.
    private fun LotoFootRecommendationBets.map(points: BigDecimal?) = if (points != null)
        bets.map {
            val multiplier = it.multiplier

            // Each payout is the lottery multiplier times the points times the bet's own
            // multiplier, before formatting; a lotteryM1 of 2, 10 points and a multiplier of 3
            // give 60.
            it.copy(
                amount = points,
                payout1 = (it.lotteryM1 * points * multiplier).toMoneyFormat(),
                payout2 = (it.lotteryM2 * points * multiplier).toMoneyFormat(),
                payout3 = (it.lotteryM3 * points * multiplier).toMoneyFormat(),
            )
        } else
        bets.map {
            it.copy(amount = it.amount)
        }
}
