/*
 * Builds the solo cart view model for Koin, pulling the bets cart data source and single cart
 * manager from SOCCER_SCOPE and the balances and app settings from the resolving scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.single.SoccerSoloCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerSoloCartViewModelDefinition : (Scope, ParametersHolder) -> SoccerSoloCartViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SoccerSoloCartViewModel =
        SoccerSoloCartViewModel(
            betsCartDataSource = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            appSettingsManager = scope.get(),
            soccerSingleCartManager = scope.getScope("SOCCER_SCOPE").get(),
        )
}
