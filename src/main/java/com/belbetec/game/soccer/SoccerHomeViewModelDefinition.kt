/*
 * Builds the soccer home view model for Koin. Fixtures and the bets cart come from the scope with
 * id SOCCER_SCOPE, while market configuration, the API repository and a dispatcher come from the
 * requesting scope, and no parameters are read.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.home.SoccerHomeViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SoccerHomeViewModelDefinition : (Scope, ParametersHolder) -> SoccerHomeViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SoccerHomeViewModel {
        // The dispatcher is looked up by the qualifier default_coroutine_dispatcher, so a
        // CoroutineDispatcher bound without that name would not match; SOCCER_SCOPE must already
        // be open.
        return SoccerHomeViewModel(
            fixturesManager = scope.getScope("SOCCER_SCOPE").get<SoccerFixturesManager>(),
            betsCartManager = scope.getScope("SOCCER_SCOPE").get<SoccerBetsCartManager>(),
            marketConfigurationManager = scope.get<SoccerMarketConfigurationManager>(),
            apiRepository = scope.get<ApiRepository>(),
            defaultDispatcher = scope.get<CoroutineDispatcher>(named("default_coroutine_dispatcher"))
        )
    }
}
