/*
 * Collects recommendation emissions and opens LotteryRecommendationDialogFragment with the
 * activity's fragment manager for each loaded one.
 */
package com.belbetec.game.lottery

import androidx.lifecycle.Lifecycle

import com.belbetec.game.lottery.recommendation.LotteryRecommendationDialogFragment

import kotlinx.coroutines.flow.FlowCollector

class LotteryRecommendationCollector(
    private val activity: LotteryActivity
) : FlowCollector<LotteryRecommendation> {

    override suspend fun emit(recommendation: LotteryRecommendation) {
        when (recommendation) {
            // With no recommendation there is nothing to show, so the emission is consumed
            // silently.
            LotteryRecommendation.NoRecommendation -> {
            }

            is LotteryRecommendation.Loaded -> {
                // The dialog is shown only while the activity is resumed; a recommendation that
                // arrives in any other lifecycle state is dropped, not kept for later.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    LotteryRecommendationDialogFragment
                        .show(
                            fragmentManager = activity.supportFragmentManager,
                            type = recommendation.type,
                            recommendation = recommendation.recommendation
                        )
                }
            }
        }
    }
}
