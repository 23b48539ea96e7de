/*
 * Wires the booster cart view model for Koin from eleven dependencies: the bets cart data source,
 * booster cart manager and fixtures manager come from SOCCER_SCOPE, and everything else comes from
 * the resolving scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerBoosterCartViewModelDefinition : (Scope, ParametersHolder) -> SoccerBoosterCartViewModel {
    /**
     * No caller parameters are read, so params may be empty, and each get() infers its type from
     * the constructor argument it fills.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SoccerBoosterCartViewModel =
        SoccerBoosterCartViewModel(
            betsCartDataSource = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            appSettingsManager = scope.get(),
            soccerCartBoosterCartManager = scope.getScope("SOCCER_SCOPE").get(),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get(),
            sessionManager = scope.get(),
            preferencesManager = scope.get(),
            api = scope.get(),
            marketConfigurationManager = scope.get(),
            stringsProvider = scope.get(),
            soccerOddMapper = scope.get()
        )
}
