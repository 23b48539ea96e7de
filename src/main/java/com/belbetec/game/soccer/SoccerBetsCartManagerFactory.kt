/*
 * Builds the soccer bets cart manager. Most collaborators come from the requesting scope, but two
 * cart managers come from the shared scope with id "SOCCER_SCOPE".
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerBetsCartManagerFactory : (Scope, ParametersHolder) -> SoccerBetsCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SoccerBetsCartManager {
        // The dispatcher is picked by the "default_coroutine_dispatcher" qualifier. The booster
        // cart manager and the wager manager come from the "SOCCER_SCOPE" scope, so that scope
        // must already be open when this factory runs.
        return SoccerBetsCartManagerImpl(
            fixturesManager = scope.get(),
            api = scope.get(),
            marketConfigurationManager = scope.get(),
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            database = scope.get(),
            soccerOddMapper = scope.get(),
            soccerBoosterCartManager = scope.getScope("SOCCER_SCOPE")
                .get(),
            soccerCartWagerManager = scope.getScope("SOCCER_SCOPE")
                .get()
        )
    }
}
