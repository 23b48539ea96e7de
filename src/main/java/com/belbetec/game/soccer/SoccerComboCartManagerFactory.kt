/*
 * Builds the combo cart manager. Its bets cart data source comes from the "SOCCER_SCOPE" scope,
 * and the rest comes from the requesting scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerComboCartManagerFactory : (Scope, ParametersHolder) -> SportsComboCartManager {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SportsComboCartManager {
        // The dispatcher uses the "default_coroutine_dispatcher" qualifier. The bets cart data
        // source is whatever the "SOCCER_SCOPE" scope provides for that type.
        return SportsComboCartManagerImpl(
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            betsCartDataSource = scope.getScope("SOCCER_SCOPE")
                .get(),
            api = scope.get(),
            soccerMarketConfigurationManager = scope.get(),
            balancesDataSource = scope.get()
        )
    }
}
