/*
 * Logs whether the user accepted or declined an operator recommendation through the injected
 * tracking manager. Subclasses supply the operator and the recommendation type as abstract
 * properties. Both methods read these properties each time they run, so the operator must be set
 * before either method is called.
 */
package com.belbetec.playerapp.base

import com.belbetec.common.analytics.RecommendationTracking
import com.belbetec.common.analytics.RecommendationTypeForTracking
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse

abstract class RecommendationDialogViewModel(private val trackingManager: TrackingManager) : BaseViewModel(),
                                                                                             RecommendationTracking {

    override fun trackAccept() {
        // If there is no operator, the method returns without logging anything; trackDecline has
        // the same guard.
        val operator = operatorForTracking ?: return

        // A null operator name is sent as an empty string, because the logging call takes a
        // non-null name.
        trackingManager.logOperatorChoice(
            recommendationType = recommendationTrackingType,
            operatorId = operator.id,
            operatorName = operator.name ?: "",
            isAccepted = true
        )
    }

    override fun trackDecline() {
        val operator = operatorForTracking ?: return

        trackingManager.logOperatorChoice(
            recommendationType = recommendationTrackingType,
            operatorId = operator.id,
            operatorName = operator.name ?: "",
            isAccepted = false
        )
    }

    abstract val operatorForTracking: OperatorResponse?

    abstract val recommendationTrackingType: RecommendationTypeForTracking

}
