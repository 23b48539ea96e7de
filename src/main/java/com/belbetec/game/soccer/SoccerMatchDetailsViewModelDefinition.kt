package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerMatchDetailsViewModelDefinition : (Scope, ParametersHolder) -> SoccerMatchDetailsViewModel {
    /**
     * Parameter 0 is the match id as an Int.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerMatchDetailsViewModel =
        SoccerMatchDetailsViewModel(
            matchId = holder.elementAt(0, Int::class),
            stringsProvider = scope.get(),
            soccerOddSectionsMapper = scope.getScope("SOCCER_SCOPE").get(),
            boostersBetCartManager = scope.getScope("SOCCER_SCOPE").get(),
            dispatcher = scope.get(named("default_coroutine_dispatcher")),
            soccerFixturesManager = scope.getScope("SOCCER_SCOPE").get(),
            marketConfigurationManager = scope.get()
        )
}
