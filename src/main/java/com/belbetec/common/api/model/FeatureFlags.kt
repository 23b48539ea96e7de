/*
 * Holds the feature switches read from JSON through a generated Moshi adapter; both default to
 * false, and default gives an instance with both off.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlags(val enableSportsBooster: Boolean? = DEFAULT_SPORTS_BOOSTER, val enableWoulibDebug: Boolean? = DEFAULT_WOULIB_DEBUG) {

    companion object {
        val default: FeatureFlags = FeatureFlags(DEFAULT_SPORTS_BOOSTER, DEFAULT_WOULIB_DEBUG)

        const val DEFAULT_SPORTS_BOOSTER = false
        const val DEFAULT_WOULIB_DEBUG = false
    }
}
