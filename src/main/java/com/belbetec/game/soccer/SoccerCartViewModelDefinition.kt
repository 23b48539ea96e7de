package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * All five cart and wager managers need SOCCER_SCOPE open; balances, feature flags and the sports
 * sound manager resolve from the calling scope.
 */
internal object SoccerCartViewModelDefinition : (Scope, ParametersHolder) -> SoccerCartViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerCartViewModel =
        SoccerCartViewModel(
            betsCartDataSource = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            soccerSingleCartManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerComboCartManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerBoosterCartManager = scope.getScope("SOCCER_SCOPE").get(),
            wagerManager = scope.getScope("SOCCER_SCOPE").get(),
            featureFlagsManager = scope.get(),
            soundManager = scope.get(named("koin_sound_manager_sports"))
        )
}
