/*
 * Forwards each published configuration to the manager's splash storage, saving only when splash
 * settings are present.
 */
package com.belbetec.playerapp.base.config.remote

import kotlinx.coroutines.flow.FlowCollector

internal class SplashSettingsSaver(
    private val manager: RemoteConfigManagerImpl,
) : FlowCollector<BelbetecRemoteConfiguration> {

    override suspend fun emit(value: BelbetecRemoteConfiguration) {
        value.splashScreenSettings?.let {
            manager.splashScreenSettingsStorage.saveSettings(it)
        }
    }
}
