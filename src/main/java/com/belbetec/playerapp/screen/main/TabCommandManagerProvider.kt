/*
 * Supplies a TabCommandManager as a function object, so its Koin lookup waits until invoke is
 * called.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.screen.main

import android.content.ComponentCallbacks
import com.belbetec.screen.tab.command.TabCommandManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class TabCommandManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TabCommandManager {
    /**
     * Each call resolves again from the Koin scope of callbacks, using the stored qualifier and
     * parameters.
     */
    override fun invoke() = callbacks.getKoinScope().get<TabCommandManager>(qualifier, parameters)
}
