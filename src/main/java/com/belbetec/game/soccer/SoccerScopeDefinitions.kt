/*
 * Registers the soccer cart managers, fixtures manager and mappers inside a Koin scope, each
 * created once per scope instance on first request. The bets cart and fixtures managers are
 * cleared when the scope closes.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.SoccerCartWagerManager
import com.belbetec.game.soccer.data.manager.cart.booster.SoccerBoosterCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SoccerComboCartManager
import com.belbetec.game.soccer.data.manager.cart.single.SoccerSingleCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesMapper
import com.belbetec.game.soccer.data.mapper.OddSectionsMapper
import kotlin.Unit
import org.koin.dsl.ScopeDSL
import org.koin.dsl.onClose

internal object SoccerScopeDefinitions : (ScopeDSL) -> Unit {
    override fun invoke(scopeDsl: ScopeDSL) {
        with(scopeDsl) {
            scoped { SoccerCartWagerManager() }
            // The onClose callback runs as the scope closes, and the safe call skips clear when no
            // instance is passed.
            scoped { SoccerBetsCartManager() }.onClose { it?.clear() }
            // Each get() resolves its constructor argument by type when that manager is first
            // requested, not when the scope opens.
            scoped { SoccerSingleCartManager(fixturesManager = get()) }
            scoped { SoccerComboCartManager(fixturesManager = get()) }
            scoped { SoccerBoosterCartManager(fixturesManager = get()) }
            scoped { SoccerFixturesManager() }.onClose { it?.clear() }
            scoped { SoccerFixturesMapper(moshi = get()) }
            scoped { OddSectionsMapper() }
        }
    }
}
