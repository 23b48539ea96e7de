/*
 * Wraps a lambda as an Observer that passes each value to it, with equality based on the wrapped
 * lambda.
 */
package com.belbetec.screen.transactions.details.bingo

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters holding the same lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the delegate keeps this consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
