/*
 * Adapts PreferencesManager to FeatureFlagsStorage: every get and set of featureFlags goes
 * straight to the preferences object, so no copy is held here and null passes through unchanged.
 */
package com.belbetec.playerapp.business

import com.belbetec.common.api.FeatureFlagsStorage
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.screen.PreferencesManager

class FeatureFlagsStorageImpl(private val preferencesManager: PreferencesManager) : FeatureFlagsStorage {

    override var featureFlags: FeatureFlags?
        get() {
            return preferencesManager.featureFlags
        }
        set(value) {
            preferencesManager.featureFlags = value
        }
}
