/*
 * Supplies a DeepLinkManager as a function object, putting off the Koin lookup until invoke is
 * called.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.screen.main

import android.content.ComponentCallbacks
import com.belbetec.common.deeplink.DeepLinkManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class DeepLinkManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeepLinkManager {
    /**
     * Resolves from the scope that getKoinScope returns for callbacks, and each call repeats the
     * lookup with the stored qualifier and parameters.
     */
    override fun invoke() = callbacks.getKoinScope().get<DeepLinkManager>(qualifier, parameters)
}
