package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterHolder
import org.koin.dsl.ScopeDSL

/**
 * Scope content for the Soccer My Bets feature: one [SoccerMyBetsFilterHolder] per scope.
 */
internal val SoccerMyBetsFilterHolderScope: ScopeDSL.() -> Unit = {
  scoped { SoccerMyBetsFilterHolder() }
}
