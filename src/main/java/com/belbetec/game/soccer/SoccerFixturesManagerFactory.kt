package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerFixturesManagerFactory : (Scope, ParametersHolder) -> SoccerFixturesManager {

    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SoccerFixturesManager {
        // Every dependency resolves from the calling scope. The dispatcher alone needs the
        // qualifier registered as default_coroutine_dispatcher.
        return SoccerFixturesManagerImpl(
            apiRepository = scope.get(),
            sessionManager = scope.get(),
            fixturesMapper = scope.get(),
            defaultCoroutineContext = scope.get(named("default_coroutine_dispatcher")),
            environmentManager = scope.get()
        )
    }
}
