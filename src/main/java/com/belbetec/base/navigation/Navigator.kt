package com.belbetec.base.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class Navigator {
    /**
     * A StateFlow keeps only the latest target and skips a value equal to it, so tryEmit never
     * fails. Sending the same target twice in a row emits nothing, and null means no target yet.
     */
    private val _sharedFlow = MutableStateFlow<NavTarget?>(null)

    val sharedFlow: SharedFlow<NavTarget?> = _sharedFlow.asSharedFlow()

    fun navigateTo(navTarget: Screen) {
        _sharedFlow.tryEmit(NavTarget.NavigateTo(navTarget))
    }

    fun navigateUp() {
        _sharedFlow.tryEmit(NavTarget.NavigateUp)
    }

    fun navigateBack(destination: Screen, inclusive: Boolean) {
        _sharedFlow.tryEmit(NavTarget.NavigateBack(destination, inclusive))
    }
}
