/*
 * Declares the soccer Koin module, made of one dispatcher singleton and eight view model
 * definitions, each of which hands construction to its definition object.
 */
package com.belbetec.game.soccer

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Must match the qualifier string that SoccerMatchDetailsViewModelDefinition passes to named()
 * when it fetches the dispatcher.
 */
private const val KOIN_DEFAULT_COROUTINE_DISPATCHER = "default_coroutine_dispatcher"

val soccerModule = module {
    // A single is created once per Koin container and then reused.
    single(named(KOIN_DEFAULT_COROUTINE_DISPATCHER), definition = SoccerDefaultDispatcherDefinition)

    // View models are declared at the root; cart and fixture managers come from the "SOCCER_SCOPE" scope.
    viewModel(definition = SoccerComboBetItemViewDialogViewModelDefinition)
    viewModel(definition = SoccerComboBetEditDialogViewModelDefinition)
    viewModel(definition = SoccerBoosterBetEditDialogViewModelDefinition)
    viewModel(definition = SoccerViewModelDefinition)
    viewModel(definition = SoccerMatchDetailsViewModelDefinition)
    viewModel(definition = SoccerCartViewModelDefinition)
    viewModel(definition = SoccerSoloCartViewModelDefinition)
    viewModel(definition = SoccerBoosterCartViewModelDefinition)
}
