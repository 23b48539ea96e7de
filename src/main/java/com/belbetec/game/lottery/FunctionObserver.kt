package com.belbetec.game.lottery

import androidx.lifecycle.Observer

/**
 * Equality follows the wrapped function, so two wrappers of one lambda count as one observer.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?) = other is FunctionObserver<*> && function == other.function

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode() = function.hashCode()
}
