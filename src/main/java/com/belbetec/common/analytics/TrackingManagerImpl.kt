/*
 * Sends analytics events to Firebase Analytics. The typed helpers each build a Bundle under
 * private key constants and pass it through logEvent, so every custom event reaches Firebase by
 * one path. Screen views instead use the built-in screen_view event, named after the fragment's
 * class. The Firebase instance is fetched lazily on first use and then shared by all calls.
 */
package com.belbetec.common.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.belbetec.common.arch.BaseFragment

class TrackingManagerImpl : TrackingManager {
    /**
     * Resolved only when the first event is logged, not when this object is built.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun logEvent(eventTag: String, params: Bundle) {
        firebaseAnalytics.logEvent(
            eventTag,
            params
        )
    }

    override fun logLanguageSwitched(oldLanguageCode: String, newLanguageCode: String) {
        val bundle = Bundle()
        bundle.putString(TRACKING_KEY_LANGUAGE_SWITCHED_FROM, oldLanguageCode)
        bundle.putString(TRACKING_KEY_LANGUAGE_SWITCHED_TO, newLanguageCode)
        logEvent(TRACKING_EVENT_LANGUAGE_SWITCHED, bundle)
    }

    override fun logRecommendationIsShown(recommendationType: RecommendationTypeForTracking) {
        val bundle = Bundle()
        bundle.putString(TRACKING_KEY_RECOMMENDATION_TYPE, recommendationType.title)
        logEvent(TRACKING_EVENT_RECOMMENDATION_IS_SHOWN, bundle)
    }

    /**
     * One event per user decision: the type title, operator id, operator name and accept flag
     * share one bundle, e.g. Lottery, 7, its name and true.
     */
    override fun logOperatorChoice(
        recommendationType: RecommendationTypeForTracking,
        operatorId: Long,
        operatorName: String,
        isAccepted: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString(TRACKING_KEY_RECOMMENDATION_TYPE, recommendationType.title)
        bundle.putLong(TRACKING_KEY_OPERATOR_ID, operatorId)
        bundle.putString(TRACKING_KEY_OPERATOR_NAME, operatorName)
        bundle.putBoolean(TRACKING_KEY_RECOMMENDATION_IS_ACCEPTED, isAccepted)
        logEvent(TRACKING_EVENT_RECOMMENDATION_USER_CHOICE, bundle)
    }

    override fun logScreenShown(screen: BaseFragment) {
        with(firebaseAnalytics) {
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                // simpleName is null for anonymous classes, so such screens are logged with an
                // empty string; screen name and screen class always get the same value.
                param(FirebaseAnalytics.Param.SCREEN_NAME, screen::class.simpleName ?: "")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screen::class.simpleName ?: "")
            }
        }
    }

    /**
     * Event names and parameter keys exactly as Firebase receives them; changing a value changes
     * the name sent, so new data no longer lines up with earlier events.
     */
    companion object {
        private const val TRACKING_EVENT_LANGUAGE_SWITCHED: String = "language_switched"
        private const val TRACKING_KEY_LANGUAGE_SWITCHED_FROM: String = "language_switched_from"
        private const val TRACKING_KEY_LANGUAGE_SWITCHED_TO: String = "language_switched_to"

        private const val TRACKING_EVENT_RECOMMENDATION_IS_SHOWN: String = "recommendation_is_shown"
        private const val TRACKING_KEY_RECOMMENDATION_TYPE: String = "recommendation_type"

        private const val TRACKING_EVENT_RECOMMENDATION_USER_CHOICE: String =
            "recommendation_user_choice"
        private const val TRACKING_KEY_OPERATOR_ID: String = "operator_id"
        private const val TRACKING_KEY_OPERATOR_NAME: String = "operator_name"
        private const val TRACKING_KEY_RECOMMENDATION_IS_ACCEPTED: String =
            "recommendation_is_accepted"

    }
}
