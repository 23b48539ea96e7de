/*
 * Builds the booster cart manager. It takes three cart DAOs from the player database and takes the
 * booster config manager and the cart wager manager from the "SOCCER_SCOPE" scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManagerImpl
import com.belbetec.playerapp.base.db.PlayerDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerBoosterCartManagerFactory : (Scope, ParametersHolder) -> SportsBoosterCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SportsBoosterCartManager {
        // The same PlayerDataBase is looked up once for each DAO, so all three DAOs share one
        // database. The config manager and the wager manager require the "SOCCER_SCOPE" scope to
        // exist. The balances data source and the api come from the requesting scope.
        return SportsBoosterCartManagerImpl(
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            boosterBetsDAO = scope.get<PlayerDataBase>().soccerBoosterCartDAO(),
            boosterNumberBetsDAO = scope.get<PlayerDataBase>().soccerBoosterNumbersCartDAO(),
            boosterCheckoutInfoBetCartDAO = scope.get<PlayerDataBase>().soccerBoosterCheckoutInfoCartDAO(),
            soccerBoosterConfigManager = scope.getScope("SOCCER_SCOPE")
                .get(),
            soccerCartWagerManager = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            api = scope.get()
        )
    }
}
