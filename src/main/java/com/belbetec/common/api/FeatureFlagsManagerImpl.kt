/*
 * Keeps feature flags in a StateFlow seeded from storage, falling back to defaults when nothing is
 * stored. Each update goes through a backing property whose setter saves it to storage, and then
 * the new set is emitted to the flow.
 */
package com.belbetec.common.api

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class FeatureFlagsManagerImpl(
    private val featureFlagsStorage: FeatureFlagsStorage
) : FeatureFlagsManager {

    /**
     * The initializer bypasses the setter, so construction never writes storage.
     */
    private var featureFlags: FeatureFlags = FeatureFlags.default
        set(value) {
            field = value
            featureFlagsStorage.featureFlags = value
        }

    private fun getFeatureFlags(): FeatureFlags =
        featureFlagsStorage.featureFlags.orElse(FeatureFlags.default)

    private val _featureFlagsFlow = MutableStateFlow(getFeatureFlags())
    override val featureFlagsFlow: StateFlow<FeatureFlags> = _featureFlagsFlow

    override val enableSportsBooster: Boolean
        get() = _featureFlagsFlow.value.enableSportsBooster.orElse(false)

    override fun updateFeatureFlags(featureFlags: FeatureFlags) {
        this.featureFlags = featureFlags
        _featureFlagsFlow.tryEmit(featureFlags)
    }
}
