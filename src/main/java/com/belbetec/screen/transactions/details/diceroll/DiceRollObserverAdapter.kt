/*
 * Adapts a Kotlin lambda to a lifecycle Observer and passes each received value straight to the
 * lambda.
 */
package com.belbetec.screen.transactions.details.diceroll

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DiceRollObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap the same function, so separate adapters built
        // around one lambda count as the same observer.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash is taken from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
