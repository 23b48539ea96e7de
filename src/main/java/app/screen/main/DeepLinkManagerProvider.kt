/*
 * Wraps a Koin lookup of a DeepLinkManager in a function object. The component, qualifier and
 * parameters are captured once, and the manager is resolved only when invoke runs.
 */
package app.screen.main

import android.content.ComponentCallbacks
import app.business.deeplink.DeepLinkManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [DeepLinkManager] from the Koin scope of the given component.
 */
class DeepLinkManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeepLinkManager {
    override fun invoke(): DeepLinkManager {
        // Every invoke repeats the lookup in the component's scope.
        return callbacks.getKoinScope().get(
            clazz = DeepLinkManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
