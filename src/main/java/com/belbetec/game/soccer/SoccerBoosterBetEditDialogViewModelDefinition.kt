/*
 * Builds the booster bet edit dialog view model for Koin, taking the edited item from the caller's
 * parameters, the fixtures and cart managers from SOCCER_SCOPE, and the rest from the resolving
 * scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetEditDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerBoosterBetEditDialogViewModelDefinition : (Scope, ParametersHolder) -> SoccerBoosterBetEditDialogViewModel {
    /**
     * Koin calls this on each request, so SOCCER_SCOPE must already be open, or getScope throws,
     * and parameter 0 must be a SoccerBoosterCartItem.Number.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerBoosterBetEditDialogViewModel =
        SoccerBoosterBetEditDialogViewModel(
            soccerBet = holder.elementAt(0, SoccerBoosterCartItem.Number::class),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerBetsCartManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerMarketConfigurationManager = scope.get(),
            balancesDataSource = scope.get()
        )
}
