/*
 * Builds the match details view model for Koin: the match id comes from the caller, odds, odd
 * section mapping and fixtures come from SOCCER_SCOPE, and strings and market configuration come
 * from the resolving scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.details.SportsMatchDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerMatchDetailsViewModelDefinition : (Scope, ParametersHolder) -> SportsMatchDetailsViewModel {
    /**
     * The dispatcher qualifier is written out here as a literal and must stay equal to the
     * constant that SoccerModule registers Dispatchers.Default under.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SportsMatchDetailsViewModel =
        SportsMatchDetailsViewModel(
            matchId = holder.elementAt(0, Int::class),
            stringsProvider = scope.get(),
            oddSectionMapper = scope.getScope("SOCCER_SCOPE").get(),
            oddsDataSource = scope.getScope("SOCCER_SCOPE").get(),
            defaultDispatcher = scope.get(named("default_coroutine_dispatcher")),
            fixturesManager = scope.getScope("SOCCER_SCOPE").get(),
            soccerMarketConfigurationManager = scope.get()
        )
}
