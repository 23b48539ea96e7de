package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.booster.SoccerBoosterCartManager
import com.belbetec.game.soccer.data.manager.cart.booster.SoccerBoosterCartManagerImpl
import com.belbetec.playerapp.base.db.PlayerDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerBoosterCartManagerFactory : (Scope, ParametersHolder) -> SoccerBoosterCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SoccerBoosterCartManager {
        // All three DAOs are read from a PlayerDataBase resolved from the calling scope. The
        // booster config and cart wager managers come from SOCCER_SCOPE, which must already exist,
        // or creation throws.
        return SoccerBoosterCartManagerImpl(
            defaultCoroutineContext = scope.get(named("default_coroutine_dispatcher")),
            boosterCartDAO = scope.get<PlayerDataBase>().soccerBoosterCartDAO(),
            boosterNumbersCartDao = scope.get<PlayerDataBase>().soccerBoosterNumbersCartDAO(),
            boosterCheckoutInfoCartDAO = scope.get<PlayerDataBase>().soccerBoosterCheckoutInfoCartDAO(),
            boosterConfigManager = scope.getScope("SOCCER_SCOPE")
                .get(),
            cartWagerManager = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            apiRepository = scope.get()
        )
    }
}
