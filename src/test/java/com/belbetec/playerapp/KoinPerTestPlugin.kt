package com.belbetec.playerapp

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes the application, PlayerApp, anew for every test of a JVM, whereas a device
 * runs its onCreate once a process: the Koin that the previous test's PlayerApp started is still
 * registered when the next one starts its own. Before each test's application is made, this closes
 * it. Robolectric finds it through META-INF/services.
 */
class KoinPerTestPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
