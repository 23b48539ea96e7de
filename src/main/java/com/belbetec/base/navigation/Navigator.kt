package com.belbetec.base.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class Navigator {
    /**
     * A SharedFlow that replays only the latest target and drops the oldest on overflow, so
     * tryEmit never fails. Sending the same target twice in a row emits it twice, and null means
     * no target yet.
     */
    private val _sharedFlow = MutableSharedFlow<NavTarget?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }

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
