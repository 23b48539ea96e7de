package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.mybets.booster.SoccerBoosterBaseMyBetsViewModel
import com.belbetec.playerapp.base.api.CheckoutType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin dependency injection definition for [SoccerBoosterBaseMyBetsViewModel]. Mirrors
 * [SoccerSoloBaseMyBetsViewModelDefinition] and additionally injects the market
 * configuration manager.
 */
internal val SoccerBoosterBaseMyBetsViewModelDefinition: Module.() -> Unit = {
  viewModel { (checkoutType: CheckoutType) ->
    SoccerBoosterBaseMyBetsViewModel(
      type = checkoutType,
      api = get(),
      filterHolder = getScope("SOCCER_MY_BETS_SCOPE").get(),
      playerDataBase = get(),
      balancesDataSource = get(),
      marketConfigurationManager = get()
    )
  }
}
