/*
 * Resolves WoulibGameViewModel through Koin on each invocation. The store comes from
 * ownerProducer, the creation extras from extrasProducer or the fragment's defaults, and the
 * definition from the fragment's Koin scope with the given qualifier and parameters.
 */
package com.belbetec.game.woulib.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WoulibGameViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?,
) : () -> WoulibGameViewModel {
    override fun invoke(): WoulibGameViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // The extras are produced fresh on every call; without a producer, the fragment's default
        // creation extras apply.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            WoulibGameViewModel::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
