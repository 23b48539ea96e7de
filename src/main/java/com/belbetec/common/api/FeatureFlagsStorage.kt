/*
 * Persists the last feature flags; null means none stored, so defaults apply.
 */
package com.belbetec.common.api

import com.belbetec.common.api.model.FeatureFlags

interface FeatureFlagsStorage {
    var featureFlags: FeatureFlags?
}
