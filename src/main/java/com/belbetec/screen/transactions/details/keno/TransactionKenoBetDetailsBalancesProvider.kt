/*
 * Looks up a BalancesDataSource from the Koin scope of the given ComponentCallbacks, using the
 * stored qualifier and optional parameters, and does so each time the function is called.
 */
package com.belbetec.screen.transactions.details.keno

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.belbetec.auth.balance.BalancesDataSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class TransactionKenoBetDetailsBalancesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> BalancesDataSource) {

    /**
     * Nothing is cached here, so each call asks the scope again and the binding's definition
     * decides whether instances repeat.
     */
    override fun invoke(): BalancesDataSource =
        callbacks.getKoinScope().get<BalancesDataSource>(BalancesDataSource::class, qualifier, parameters)
}
