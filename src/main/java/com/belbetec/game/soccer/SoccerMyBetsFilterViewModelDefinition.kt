package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterHolder
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin dependency injection definition for [SoccerMyBetsFilterViewModel].
 *
 * Resolves [SoccerMyBetsFilterHolder] from the "SOCCER_MY_BETS_SCOPE" scope.
 */
internal val SoccerMyBetsFilterViewModelDefinition: Module.() -> Unit = {
  viewModel {
    // Uses the same scope id as the Solo, Combo and Booster my-bets view models, so all of them
    // share one filter holder.
    SoccerMyBetsFilterViewModel(
      filterHolder = getScope("SOCCER_MY_BETS_SCOPE").get()
    )
  }
}
