package com.belbetec.common.api

import com.belbetec.common.api.model.FeatureFlags
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the current feature flags as a StateFlow with a shortcut boolean, and accepts
 * replacement sets.
 */
interface FeatureFlagsManager {
    val featureFlagsFlow: StateFlow<FeatureFlags>
    val enableSportsBooster: Boolean

    fun updateFeatureFlags(featureFlags: FeatureFlags)
}
