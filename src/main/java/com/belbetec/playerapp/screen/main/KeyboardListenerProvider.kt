/*
 * Supplies a KeyboardListener as a function object whose Koin lookup runs only when it is invoked,
 * not when the provider is built.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.screen.main

import android.content.ComponentCallbacks
import com.belbetec.playerapp.base.util.KeyboardListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class KeyboardListenerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> KeyboardListener {
    /**
     * Every call asks the Koin scope of callbacks again, passing the optional qualifier and
     * parameters as given.
     */
    override fun invoke() = callbacks.getKoinScope().get<KeyboardListener>(qualifier, parameters)
}
