/*
 * Analytics contract: a raw event logger plus typed helpers for language switches, recommendation
 * display, operator choices and screen views, with recommendation types passed as fixed enum
 * titles.
 */
package com.belbetec.common.analytics

import android.os.Bundle
import com.belbetec.common.arch.BaseFragment

interface TrackingManager {
    fun logEvent(eventTag:String, params: Bundle)
    fun logLanguageSwitched(oldLanguageCode: String, newLanguageCode: String)
    fun logRecommendationIsShown(recommendationType: RecommendationTypeForTracking)
    fun logOperatorChoice(
        recommendationType: RecommendationTypeForTracking,
        operatorId: Long,
        operatorName: String,
        isAccepted: Boolean
    )
    fun logScreenShown(screen: BaseFragment)
}
