package com.belbetec.screen.transactions.details.keno

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A simplified [Observer] implementation.
 *
 * @param function a lambda that is called by [onChanged] method.
 * The latest data holder's value is provided as a first parameter of the function.
 */
private class TransactionKenoBetDetailsFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality follows the wrapped lambda, so two observers built around the same function compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate so it stays consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
