package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloBaseMyBetsViewModel
import com.belbetec.playerapp.base.api.CheckoutType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin dependency injection definition for [SoccerSoloBaseMyBetsViewModel].
 *
 * The [CheckoutType] is passed in as the first definition parameter; the filter holder is
 * resolved from the "SOCCER_MY_BETS_SCOPE" scope.
 */
internal val SoccerSoloBaseMyBetsViewModelDefinition: Module.() -> Unit = {
  viewModel { (checkoutType: CheckoutType) ->
    SoccerSoloBaseMyBetsViewModel(
      type = checkoutType,
      api = get(),
      filterHolder = getScope("SOCCER_MY_BETS_SCOPE").get(),
      playerDataBase = get(),
      balancesDataSource = get()
    )
  }
}
