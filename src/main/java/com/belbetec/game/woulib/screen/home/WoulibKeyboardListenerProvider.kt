/*
 * Looks up a KeyboardListener in the given component's Koin scope on every invocation, using the
 * optional qualifier and parameters, and returns it typed only as Any?.
 */
package com.belbetec.game.woulib.screen.home

import android.content.ComponentCallbacks

import com.belbetec.playerapp.base.util.KeyboardListener

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WoulibKeyboardListenerProvider(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(KeyboardListener::class, qualifier, parameters)
    }
}
