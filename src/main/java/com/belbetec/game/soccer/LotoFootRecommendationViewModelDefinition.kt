package com.belbetec.game.soccer

import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBets
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * DI registration for [LotoFootRecommendationViewModel].
 *
 * The [LotoFootRecommendationBets] are passed in as the first definition parameter; the booster
 * config manager is resolved from the "SOCCER_SCOPE" scope.
 */
internal val LotoFootRecommendationViewModelDefinition: Module.() -> Unit = {
  viewModel { (lotoFootRecommendationBets: LotoFootRecommendationBets) ->
    LotoFootRecommendationViewModel(
      recommendationBet = lotoFootRecommendationBets,
      soccerBoosterConfigManager = getScope("SOCCER_SCOPE").get(),
      preferencesManager = get(),
      api = get(),
      balancesDataSource = get(),
      trackingManager = get()
    )
  }
}
