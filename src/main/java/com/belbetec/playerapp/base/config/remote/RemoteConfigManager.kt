/*
 * Exposes the current remote configuration as a StateFlow that callers can observe.
 */
package com.belbetec.playerapp.base.config.remote

import kotlinx.coroutines.flow.StateFlow

interface RemoteConfigManager {
    val config: StateFlow<BelbetecRemoteConfiguration>
}
