/*
 * Lets a child fragment lazily get a view model that Koin scopes to its parent fragment.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/**
 * Resolution waits for first access, and requireParentFragment throws if no parent fragment exists
 * then.
 */
inline fun <reified T : ViewModel> Fragment.sharedWithParentFragmentViewModel(
    noinline parameters: () -> ParametersHolder = ::emptyParametersHolder
): Lazy<T> = lazy { requireParentFragment().getViewModel<T>(parameters = parameters) }
