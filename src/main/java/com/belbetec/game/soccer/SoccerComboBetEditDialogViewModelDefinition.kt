/*
 * Builds the combo bet edit dialog view model for Koin from a wager the caller passes in, the cart
 * manager held in SOCCER_SCOPE and market configuration from the resolving scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetEditDialogViewModel
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerComboBetEditDialogViewModelDefinition : (Scope, ParametersHolder) -> SoccerComboBetEditDialogViewModel {
    /**
     * Parameter 0 must be a SoccerComboBetWager, or elementAt fails.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerComboBetEditDialogViewModel =
        SoccerComboBetEditDialogViewModel(
            comboBet = holder.elementAt(0, SoccerComboBetWager::class),
            soccerBetsCartManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerMarketConfigurationManager = scope.get()
        )
}
