/*
 * Builds the booster wager edit dialog's view model for Koin from a SoccerBoosterBet passed as the
 * first parameter. It takes the fixtures and booster cart managers from the scope with id
 * SOCCER_SCOPE, and market configuration and balances from the requesting scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetWagerEditDialogViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerBoosterBetWagerEditDialogViewModelDefinition : (Scope, ParametersHolder) -> SoccerBoosterBetWagerEditDialogViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SoccerBoosterBetWagerEditDialogViewModel {
        // Creation fails if SOCCER_SCOPE is not open, or if the first parameter is missing or of
        // another type.
        return SoccerBoosterBetWagerEditDialogViewModel(
            soccerBet = params.elementAt<SoccerBoosterBet>(0, SoccerBoosterBet::class),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get<SportsFixturesManager>(),
            soccerMarketConfigurationManager = scope.get<SoccerMarketConfigurationManager>(),
            soccerBoosterCartManager = scope.getScope("SOCCER_SCOPE").get<SportsBoosterCartManager>(),
            balancesDataSource = scope.get<BalancesDataSource>()
        )
    }
}
