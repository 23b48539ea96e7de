/*
 * Supplies a BelbetecSoundManager as a plain function object, so a caller can put off the Koin
 * lookup until the value is first needed.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.screen.main

import android.content.ComponentCallbacks
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class BelbetecSoundManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BelbetecSoundManager {
    /**
     * Each call repeats the scope lookup, and a null qualifier or null parameters are passed to
     * Koin as given.
     */
    override fun invoke() = callbacks.getKoinScope().get<BelbetecSoundManager>(qualifier, parameters)
}
