/*
 * Resolves MainViewModel for an activity through Koin's view model support, wrapped in a function
 * object so the lookup happens only on invoke.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.screen.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class MainViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        // Storing the model in the activity's ViewModelStore ties its lifetime to that store
        // rather than to this provider.
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when no producer is given or it yields null
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope supplies the definition and any dependencies the model is
        // built with.
        val scope = activity.getKoinScope()
        // A null key leaves key choice to resolveViewModel, while the qualifier and parameters
        // pick and feed the Koin definition.
        return resolveViewModel(
            vmClass = MainViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
