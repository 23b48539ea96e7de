/*
 * Supplies Dispatchers.Default to Koin, and SoccerModule registers it as a single under the
 * qualifier that the match details view model requests.
 */
package com.belbetec.game.soccer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerDefaultDispatcherDefinition : (Scope, ParametersHolder) -> CoroutineDispatcher {
    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineDispatcher =
        Dispatchers.Default
}
