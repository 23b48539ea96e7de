/*
 * Builds the soccer cart wager manager from only a qualified dispatcher and a market configuration
 * manager.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SportsCartWagerManager
import com.belbetec.game.soccer.data.manager.cart.SoccerCartWagerManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerCartWagerManagerFactory : (Scope, ParametersHolder) -> SportsCartWagerManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SportsCartWagerManager {
        // Both come from the requesting scope. Other factories look up this manager in the
        // "SOCCER_SCOPE" scope, so it must be resolvable there.
        return SoccerCartWagerManagerImpl(
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            marketConfigurationManager = scope.get()
        )
    }
}
