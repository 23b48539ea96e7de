/*
 * Builds the single cart manager. It gets its pending tickets DAO from the player database and its
 * bets cart data source from the "SOCCER_SCOPE" scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManager
import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManagerImpl
import com.belbetec.playerapp.base.db.PlayerDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerSingleCartManagerFactory : (Scope, ParametersHolder) -> SportsSingleCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SportsSingleCartManager {
        // The DAO comes from the PlayerDataBase in the requesting scope. The bets cart data source
        // requires the "SOCCER_SCOPE" scope to be open. The balances, the api and the market
        // configuration come from the requesting scope.
        return SportsSingleCartManagerImpl(
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            pendingTicketsDAO = scope.get<PlayerDataBase>().soccerPendingTicketsDAO(),
            betsCartDataSource = scope.getScope("SOCCER_SCOPE")
                .get(),
            balancesDataSource = scope.get(),
            api = scope.get(),
            soccerMarketConfigurationManager = scope.get()
        )
    }
}
