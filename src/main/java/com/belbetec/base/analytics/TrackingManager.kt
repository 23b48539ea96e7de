package com.belbetec.base.analytics

import android.os.Bundle
import com.belbetec.base.arch.BaseFragment

/**
 * Analytics entry point for screens. logScreenShown takes the fragment itself and leaves naming it
 * to the implementation.
 */
interface TrackingManager {

    /**
     * Log event with custom parameters
     */
    fun logEvent(eventTag: String, params: Bundle)

    /**
     * Track language switched
     */
    fun logLanguageSwitched(oldLanguageCode: String, newLanguageCode: String)

    /**
     * Track screen_view event for the given screen
     */
    fun logScreenShown(screen: BaseFragment)
}
