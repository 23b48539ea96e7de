/*
 * Builds the combo bet item view dialog's view model for Koin from a SoccerComboBetItem the caller
 * passes in and the fixtures manager in SOCCER_SCOPE.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.combo.view.SoccerComboBetItemViewDialogViewModel
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerComboBetItemViewDialogViewModelDefinition : (Scope, ParametersHolder) -> SoccerComboBetItemViewDialogViewModel {
    /**
     * Throws if SOCCER_SCOPE is not open, or if parameter 0 is missing or of another type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerComboBetItemViewDialogViewModel =
        SoccerComboBetItemViewDialogViewModel(
            soccerBet = holder.elementAt(0, SoccerComboBetItem::class),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get()
        )
}
