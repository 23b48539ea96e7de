/*
 * Gives a child fragment a lazy delegate that resolves a ViewModel from its parent fragment's
 * store, so both can share one instance and its state. Nothing resolves until first access. The
 * file-level opt-in covers the Koin calls marked as internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.emptyParametersHolder

// Resolves the ViewModel in the parent fragment's store, creation extras and Koin scope.
inline fun <reified T : ViewModel> Fragment.sharedWithParentFragmentViewModel(
    noinline parameters: () -> ParametersHolder = ::emptyParametersHolder
): Lazy<T> = lazy {
    // Throws IllegalStateException when this fragment has no parent fragment, so first access must
    // wait until it is nested.
    val parentFragment = requireParentFragment()
    // The lookup keys on T's class in the parent's store, so sibling child fragments get the
    // instance already stored there.
    resolveViewModel(
        T::class,
        parentFragment.viewModelStore,
        extras = parentFragment.defaultViewModelCreationExtras,
        scope = parentFragment.getKoinScope(),
        parameters = parameters
    )
}
