/*
 * Resolves the BigSixViewModel from Koin inside the view-model store of the owner it is given,
 * using the fragment's Koin scope. The qualifier and parameters are passed through unchanged.
 */
package com.belbetec.game.bigsix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed for Koin API marked internal that this resolver calls.
 */
@OptIn(KoinInternalApi::class)
class ResolveBigSixViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: () -> ParametersHolder
) : () -> BigSixViewModel {
    override fun invoke(): BigSixViewModel {
        // The owner and extras producers are invoked on each call, so they are read at resolution
        // time rather than at construction.
        return resolveViewModel(
            BigSixViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
