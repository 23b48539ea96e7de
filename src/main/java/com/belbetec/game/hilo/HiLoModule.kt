/*
 * Declares the Koin module that wires the HiLo game. It registers a Default dispatcher and a sound
 * manager as named singletons, and a mapper, a session manager and a view model as per-request
 * bindings. The view model and the session manager resolve the same HiLo-named sound manager, so
 * they share one instance. Koin resolves bindings lazily, so declaration order inside the block
 * does not matter.
 */
package com.belbetec.game.hilo

import com.belbetec.game.hilo.manager.HiLoGameMapper
import com.belbetec.game.hilo.manager.HiLoGameSessionManager
import com.belbetec.game.hilo.manager.HiLoGameSessionManagerImpl
import com.belbetec.game.hilo.screen.HiLoViewModel
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier name that keeps this dispatcher apart from other CoroutineDispatcher bindings;
 * registration and lookup must use the same name.
 */
private const val HILO_DEFAULT_COROUTINE_DISPATCHER = "hilo_coroutine_dispatcher"

private const val KOIN_SOUND_MANAGER_HILO = "koin_sound_manager_hilo"

val moduleHilo = module {
    single<CoroutineDispatcher>(qualifier = named(HILO_DEFAULT_COROUTINE_DISPATCHER)) {
        Dispatchers.Default
    }

    factory {
        HiLoGameMapper(
            moshi = get(),
            balancesDataSource = get(),
            sessionManager = get()
        )
    }

    // Each view model gets a new session manager, because that binding is a factory.
    viewModel {
        HiLoViewModel(
            gameSessionManager = get(),
            balancesDataSource = get(),
            configurationDataSource = get(),
            soundManager = get(qualifier = named(KOIN_SOUND_MANAGER_HILO)),
            downloadUtils = get()
        )
    }

    // The data store is looked up by a string literal, so it must match the name used where that
    // store is registered.
    single<BelbetecSoundManagerWithState>(qualifier = named(KOIN_SOUND_MANAGER_HILO)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.HiLo,
            soundManager = get(),
            dataStore = get(qualifier = named("koin_data_store_belbetec_sounds"))
        )
    }

    factory<HiLoGameSessionManager> {
        HiLoGameSessionManagerImpl(
            api = get(),
            apiAuth = get(),
            sessionManager = get(),
            defaultDispatcher = get(qualifier = named(HILO_DEFAULT_COROUTINE_DISPATCHER)),
            environmentManager = get(),
            mapper = get(),
            gameConfigDataSource = get(),
            balancesDataSource = get(),
            soundManager = get(qualifier = named(KOIN_SOUND_MANAGER_HILO))
        )
    }
}
