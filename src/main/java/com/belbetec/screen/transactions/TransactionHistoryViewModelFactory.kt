/*
 * A function object that resolves TransactionHistoryViewModel through Koin, tied to the activity's
 * ViewModelStore and Koin scope. Each call returns the instance held in that store, creating one
 * with the given qualifier and parameters if none exists.
 */
package com.belbetec.screen.transactions

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is required because resolveViewModel and getKoinScope carry Koin's internal API
 * marker.
 */
@OptIn(KoinInternalApi::class)
internal class TransactionHistoryViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The key is null, so the store uses its default key for the class. Extras come from
        // extrasProducer when one is given, otherwise from the activity's defaults.
        return resolveViewModel(
            TransactionHistoryViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
