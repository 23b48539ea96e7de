/*
 * Builds the fixtures manager. All six dependencies come from the requesting scope, and only the
 * dispatcher needs a qualifier.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerFixturesManagerFactory : (Scope, ParametersHolder) -> SportsFixturesManager {

    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SportsFixturesManager {
        // The mapper is resolved by the declared parameter type. The holder parameters are never
        // read.
        return SportsFixturesManagerImpl(
            api = scope.get(),
            sessionManager = scope.get(),
            mapper = scope.get(),
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            environmentManager = scope.get(),
            soccerMarketConfigurationManager = scope.get()
        )
    }
}
