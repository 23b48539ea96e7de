/*
 * Builds a TransactionDiceRollDetailsViewModel through Koin each time it is invoked. It combines a
 * view model store, creation extras and the fragment's Koin scope. The owner producer runs on
 * every invoke, so the store comes from whatever owner it returns at that moment. The qualifier
 * and parameters from construction are handed to resolveViewModel unchanged.
 */
package com.belbetec.screen.transactions.details.diceroll

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class DiceRollViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> TransactionDiceRollDetailsViewModel {

    override fun invoke(): TransactionDiceRollDetailsViewModel {
        // The view model is kept in the owner's store, not necessarily the fragment's, so that
        // owner decides which instance is returned and how long it lives.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are looked up in the fragment's own Koin scope, even when the store comes
        // from a different owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            TransactionDiceRollDetailsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
