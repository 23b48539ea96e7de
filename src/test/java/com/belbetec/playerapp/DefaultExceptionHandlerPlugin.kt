package com.belbetec.playerapp

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android always has a default uncaught-exception handler, which Crashlytics (started by PlayerApp,
 * the manifest's application) hands on to; in front of none, Crashlytics ends the JVM, and with it
 * every test class of that fork. Before each test's application is made, this puts one in place
 * that prints. Robolectric finds it through META-INF/services.
 */
class DefaultExceptionHandlerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }
}
