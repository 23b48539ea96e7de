/*
 * Resolves MainViewModel through Koin on each invoke, using the stored qualifier, owner supplier
 * and parameters. The result is typed only as ViewModel.
 */
package app.screen.main

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provides a [MainViewModel] instance.
 */
class MainActivityViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is passed as a function such as MainActivityViewModelOwnerProvider, so it is
        // obtained only when the lookup runs.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = MainViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }
}
