/*
 * Exposes the stored environment string as EnvironmentStorage by passing each read and write
 * straight to PreferencesManager, with nothing cached here.
 */
package com.belbetec.playerapp.business

import com.belbetec.common.api.EnvironmentStorage
import com.belbetec.screen.PreferencesManager

class EnvironmentStorageImpl(private val preferencesManager: PreferencesManager) : EnvironmentStorage {

    override var environment: String?
        get() {
            return preferencesManager.environment
        }
        set(value) {
            preferencesManager.environment = value
        }
}
