package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerCartWagerManager
import com.belbetec.game.soccer.data.manager.cart.SoccerCartWagerManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerCartWagerManagerFactory : (Scope, ParametersHolder) -> SoccerCartWagerManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SoccerCartWagerManager {
        // The qualifier string must match the dispatcher's registration exactly. A mismatch fails
        // when this factory runs, not at compile time.
        return SoccerCartWagerManagerImpl(
            defaultCoroutineContext = scope.get(named("default_coroutine_dispatcher")),
            marketConfigurationManager = scope.get()
        )
    }
}
