/*
 * Builds the bet edit dialog's view model for Koin. The bet comes from the caller's parameters,
 * the cart and fixtures managers come from the scope with id SOCCER_SCOPE, and market
 * configuration and balances come from the requesting scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.single.edit.SoccerBetEditDialogViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.playerapp.base.db.entity.SoccerBet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerBetEditDialogViewModelDefinition : (Scope, ParametersHolder) -> SoccerBetEditDialogViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SoccerBetEditDialogViewModel {
        // Both SOCCER_SCOPE lookups need that scope to be open already, and the first parameter
        // must be a SoccerBet, or creation fails.
        return SoccerBetEditDialogViewModel(
            soccerBet = params.elementAt<SoccerBet>(0, SoccerBet::class),
            soccerBetsCartManager = scope.getScope("SOCCER_SCOPE").get<SoccerBetsCartManager>(),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get<SportsFixturesManager>(),
            soccerMarketConfigurationManager = scope.get<SoccerMarketConfigurationManager>(),
            balancesDataSource = scope.get<BalancesDataSource>()
        )
    }
}
