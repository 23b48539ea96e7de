/*
 * Sends app analytics events to Firebase Analytics. The Firebase instance is fetched lazily on
 * first use, and every method ends in a Firebase logEvent call. Language switches are routed
 * through this class's own logEvent with a two-entry bundle. Screen views use Firebase's standard
 * screen_view event and parameters.
 */
package com.belbetec.base.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.belbetec.base.arch.BaseFragment

class TrackingManagerImpl : TrackingManager {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun logEvent(eventTag: String, params: Bundle) {
        firebaseAnalytics.logEvent(eventTag, params)
    }

    override fun logLanguageSwitched(oldLanguageCode: String, newLanguageCode: String) {
        // The bundle carries the old and new codes under two fixed keys, so a switch from "en" to
        // "fr" logs language_switched with from=en and to=fr.
        logEvent(
            TRACKING_KEY_LANGUAGE_SWITCHED,
            bundleOf(
                TRACKING_KEY_LANGUAGE_SWITCHED_FROM to oldLanguageCode,
                TRACKING_KEY_LANGUAGE_SWITCHED_TO to newLanguageCode
            )
        )
    }

    override fun logScreenShown(screen: BaseFragment) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // simpleName is null for anonymous classes, so orEmpty sends an empty string in that
            // case; the same class name fills both the screen name and the screen class.
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen::class.simpleName.orEmpty())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screen::class.simpleName.orEmpty())
        }
    }

    companion object {
        private const val TRACKING_KEY_LANGUAGE_SWITCHED = "language_switched"
        private const val TRACKING_KEY_LANGUAGE_SWITCHED_FROM = "language_switched_from"
        private const val TRACKING_KEY_LANGUAGE_SWITCHED_TO = "language_switched_to"
    }
}
