package com.belbetec.game.soccer

import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameter 0 is the SoccerCartType shown first. All five cart and wager managers need
 * SOCCER_SCOPE open; balances and feature flags resolve from the calling scope.
 */
internal object SoccerCartViewModelDefinition : (Scope, ParametersHolder) -> SoccerCartViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerCartViewModel =
        SoccerCartViewModel(
            initialCartType = holder.elementAt(0, SoccerCartType::class),
            soccerBetsCartManager = scope.getScope("SOCCER_SCOPE").get(),
            balancesDataSource = scope.get(),
            soloCartManager = scope.getScope("SOCCER_SCOPE").get(),
            comboCartManager = scope.getScope("SOCCER_SCOPE").get(),
            boosterCartManager = scope.getScope("SOCCER_SCOPE").get(),
            cartWagerManager = scope.getScope("SOCCER_SCOPE").get(),
            featureFlagsManager = scope.get()
        )
}
