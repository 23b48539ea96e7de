/*
 * Exposes the current Configuration snapshot to callers without tying them to its source.
 */
package com.belbetec.base.config.remote

interface RemoteConfigManager {
    val config: Configuration
}
