/*
 * Builds the soccer view model for Koin with two dependencies from SOCCER_SCOPE and the sound
 * manager qualified as koin_sound_manager_sports.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.SoccerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerViewModelDefinition : (Scope, ParametersHolder) -> SoccerViewModel {
    /**
     * The arguments are positional, so each get() takes its type from the constructor parameter in
     * that slot.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SoccerViewModel =
        SoccerViewModel(
            scope.getScope("SOCCER_SCOPE").get(),
            scope.getScope("SOCCER_SCOPE").get(),
            scope.get(named("koin_sound_manager_sports"))
        )
}
