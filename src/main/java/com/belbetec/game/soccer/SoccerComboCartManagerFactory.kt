package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.combo.SoccerComboCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SoccerComboCartManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerComboCartManagerFactory : (Scope, ParametersHolder) -> SoccerComboCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SoccerComboCartManager {
        // Like the single cart, this depends on the bets cart manager from SOCCER_SCOPE. That
        // scope must be open whenever this definition is resolved.
        return SoccerComboCartManagerImpl(
            defaultCoroutineContext = scope.get(named("default_coroutine_dispatcher")),
            betsCartManager = scope.getScope("SOCCER_SCOPE")
                .get(),
            apiRepository = scope.get(),
            marketConfigurationManager = scope.get(),
            balancesDataSource = scope.get()
        )
    }
}
