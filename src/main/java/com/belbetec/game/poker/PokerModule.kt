/*
 * Registers a Koin module that builds PokerViewModel with the configuration id passed in when the
 * view model is requested. It resolves the other dependencies from the container, and the sound
 * manager comes from the binding named for poker.
 */
package com.belbetec.game.poker

import com.belbetec.game.poker.screen.PokerViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val modulePoker = module {
    /**
     * Poker View Model
     */
    viewModel { (configurationId: String) ->
        PokerViewModel(
            balancesDataSource = get(),
            configurationDataSource = get(),
            soundManager = get(named("koin_sound_manager_poker")),
            api = get(),
            stringsProvider = get(),
            configurationId = configurationId
        )
    }
}
