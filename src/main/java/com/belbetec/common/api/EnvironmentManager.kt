/*
 * Tracks the selected Environment in a StateFlow that starts at the "live" build type. On
 * construction it syncs with storage: a stored value is emitted, and an empty store gets the
 * default written. setEnv saves to storage before publishing.
 */
package com.belbetec.common.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EnvironmentManager(
    private val storage: EnvironmentStorage
) {
    private val _env = MutableStateFlow(Environment.fromBuildType("live"))
    val environmentFlow: StateFlow<Environment> = _env

    init {
        val savedEnvironment = storage.environment
        if (savedEnvironment == null) {
            storage.environment = getEnvironment().buildType
        } else {
            _env.tryEmit(Environment.fromBuildType(savedEnvironment))
        }
    }

    fun getEnvironment() = environmentFlow.value

    fun setEnv(environment: Environment) {
        storage.environment = environment.buildType
        _env.value = environment
    }
}
