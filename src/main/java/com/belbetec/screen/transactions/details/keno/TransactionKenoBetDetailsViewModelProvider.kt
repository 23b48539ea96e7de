/*
 * Resolves TransactionKenoDetailsViewModel through Koin into the ViewModelStore of an owner that
 * is supplied on demand, using the fragment's Koin scope for dependencies.
 */
package com.belbetec.screen.transactions.details.keno

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class TransactionKenoBetDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {

    override fun invoke(): ViewModel {
        // The owner is fetched only when invoked, so the caller decides which store holds the
        // ViewModel.
        val owner = ownerProducer()
        // Extras from the producer are used when one is given; otherwise the fragment's default
        // creation extras are used. The result is typed as the base ViewModel.
        return resolveViewModel(
            TransactionKenoDetailsViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
