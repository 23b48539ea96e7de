/*
 * Bridges the developer screen to the environment and feature-flag managers: it exposes the
 * managers' flows and turns each environment pick or flag toggle into a full update on the
 * matching manager.
 */
package com.belbetec.common.screen

import com.belbetec.common.api.Environment
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.common.arch.BaseViewModel

import kotlinx.coroutines.flow.StateFlow

class DevOptionsViewModel(
    val environmentManager: EnvironmentManager,
    private val featureFlagsManager: FeatureFlagsManager,
) : BaseViewModel() {
    val featureFlags: StateFlow<FeatureFlags> = featureFlagsManager.featureFlagsFlow

    fun onEnvSelected(env: String) {
        environmentManager.setEnv(Environment.fromBuildType(env))
    }

    fun onBoosterEnabled(checked: Boolean) {
        // Copies the current flags and changes only one field, so the other flag keeps its present
        // value in the update.
        val newFlags = featureFlags.value.copy(
            enableSportsBooster = checked,
        )
        featureFlagsManager.updateFeatureFlags(newFlags)
    }

    fun onWoulibDebugEnabled(checked: Boolean) {
        val newFlags = featureFlags.value.copy(
            enableWoulibDebug = checked,
        )
        featureFlagsManager.updateFeatureFlags(newFlags)
    }
}
