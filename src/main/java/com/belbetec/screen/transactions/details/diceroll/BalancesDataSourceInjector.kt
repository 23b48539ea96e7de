/*
 * Resolves a BalancesDataSource from a component's Koin scope only when invoke is called, not when
 * the injector is built.
 */
package com.belbetec.screen.transactions.details.diceroll

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.belbetec.auth.balance.BalancesDataSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class BalancesDataSourceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BalancesDataSource> {

    override fun invoke(): BalancesDataSource {
        // The scope is looked up again on every call, and the qualifier and parameters given at
        // construction are passed through unchanged.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
