package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.single.SoccerSingleCartManager
import com.belbetec.game.soccer.data.manager.cart.single.SoccerSingleCartManagerImpl
import com.belbetec.playerapp.base.db.PlayerDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerSingleCartManagerFactory : (Scope, ParametersHolder) -> SoccerSingleCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SoccerSingleCartManager {
        // The bets cart manager comes from SOCCER_SCOPE, not from the calling scope, so that scope
        // must exist before this runs. The DAO is taken from the resolved PlayerDataBase.
        return SoccerSingleCartManagerImpl(
            defaultCoroutineContext = scope.get(named("default_coroutine_dispatcher")),
            pendingTicketsDao = scope.get<PlayerDataBase>().soccerPendingTicketsDAO(),
            betsCartManager = scope.getScope("SOCCER_SCOPE")
                .get(),
            balancesDataSource = scope.get(),
            apiRepository = scope.get(),
            marketConfigurationManager = scope.get()
        )
    }
}
