/*
 * Acts as a factory function for the activity's ProfileViewModel. Each call resolves it through
 * Koin against the activity's ViewModelStore and Koin scope, passing the optional qualifier,
 * creation extras and parameters. The opt-in covers the internal Koin API used here.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.auth.screen.profile

import org.koin.core.annotation.KoinInternalApi

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [ProfileViewModel] for the activity through its Koin scope. */
class ProfileActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The return type narrows the declared () -> ViewModel to ProfileViewModel.
     */
    override fun invoke(): ProfileViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from extrasProducer take priority, and when it is null the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(ProfileViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
