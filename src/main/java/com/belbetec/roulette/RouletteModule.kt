/*
 * Koin module that builds RouletteViewModel with a RouletteType supplied at injection time and its
 * other dependencies resolved from the container.
 */
package com.belbetec.roulette

import com.belbetec.roulette.game.RouletteType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rouletteModule = module {
    viewModel { (type: RouletteType) ->
        RouletteViewModel(
            rouletteType = type,
            balanceSource = get(),
            configSource = get(),
            api = get(),
            remoteConfigManager = get(),
        )
    }
}
