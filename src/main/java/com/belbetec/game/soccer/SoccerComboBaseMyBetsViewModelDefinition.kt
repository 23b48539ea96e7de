package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboBaseMyBetsViewModel
import com.belbetec.playerapp.base.api.CheckoutType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin dependency injection definition for [SoccerComboBaseMyBetsViewModel]. Mirrors
 * [SoccerSoloBaseMyBetsViewModelDefinition] \u2014 the [CheckoutType] is passed in as the
 * first definition parameter.
 */
internal val SoccerComboBaseMyBetsViewModelDefinition: Module.() -> Unit = {
  viewModel { (checkoutType: CheckoutType) ->
    SoccerComboBaseMyBetsViewModel(
      type = checkoutType,
      api = get(),
      filterHolder = getScope("SOCCER_MY_BETS_SCOPE").get(),
      playerDataBase = get(),
      balancesDataSource = get()
    )
  }
}
