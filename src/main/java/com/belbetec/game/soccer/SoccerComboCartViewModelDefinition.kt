package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.cart.combo.SoccerComboCartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin dependency injection definition for [SoccerComboCartViewModel].
 *
 * Both cart managers are resolved from the "SOCCER_SCOPE" scope; the balance source and the
 * app settings come from the enclosing scope.
 */
internal val SoccerComboCartViewModelDefinition: Module.() -> Unit = {
  viewModel {
    // getScope fails unless a scope with id "SOCCER_SCOPE" is already open, so this view model can
    // only be built while that scope lives.
    SoccerComboCartViewModel(
      betsCartDataSource = getScope("SOCCER_SCOPE").get(),
      balancesDataSource = get(),
      appSettingsManager = get(),
      soccerComboCartManager = getScope("SOCCER_SCOPE").get()
    )
  }
}
