/*
 * Wires the bingo game's objects into Koin: one shared sound player, a state-keeping sound wrapper
 * around it and a Default dispatcher, plus a mapper, view model and session manager that are built
 * fresh for each request. Asking for the view model builds a new session manager, which builds a
 * new mapper. The view model and the session manager both receive the same sound wrapper
 * singleton. Koin resolves bindings lazily, so their order inside the block does not matter.
 */
package com.belbetec.game.bingo

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.game.bingo.screen.BingoViewModel
import com.belbetec.game.bingo.screen.manager.BingoGameMapper
import com.belbetec.game.bingo.screen.manager.BingoGameSessionManager
import com.belbetec.game.bingo.screen.manager.BingoGameSessionManagerImpl
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BingoSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each qualifier name must match exactly between the binding and every get() that asks for it, or
 * Koin cannot resolve the request.
 */
private const val KOIN_SOUND_MANAGER_BINGO = "koin_sound_manager_bingo"

private const val KOIN_SOUND_MANAGER_WITH_STATE_BINGO = "koin_sound_manager_with_state_bingo"

private const val BINGO_DEFAULT_COROUTINE_DISPATCHER = "bingo_coroutine_dispatcher"

val moduleBingo: Module = module {
    single<BelbetecSoundManager>(named(KOIN_SOUND_MANAGER_BINGO)) {
        BingoSoundManager(androidApplication())
    }

    // The type is inferred from the constructor, so lookups must ask for
    // BelbetecSoundManagerWithState together with this qualifier.
    single(named(KOIN_SOUND_MANAGER_WITH_STATE_BINGO)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Bingo,
            soundManager = get<BelbetecSoundManager>(named(KOIN_SOUND_MANAGER_BINGO)),
            dataStore = get(named("koin_data_store_belbetec_sounds")),
        )
    }

    // Bound only under this name, so an unqualified CoroutineDispatcher request does not resolve
    // to it.
    single<CoroutineDispatcher>(named(BINGO_DEFAULT_COROUTINE_DISPATCHER)) { Dispatchers.Default }

    factory {
        BingoGameMapper(
            moshi = get<Moshi>(),
            balancesDataSource = get<BalancesDataSource>(),
            sessionManager = get<SessionManager>(),
        )
    }

    // As a factory, each view model gets its own session manager, while the sound wrapper stays
    // shared with that manager.
    factory {
        BingoViewModel(
            balancesDataSource = get<BalancesDataSource>(),
            configurationDataSource = get<GameConfigDataSource>(),
            soundManager = get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_WITH_STATE_BINGO)),
            gameSessionManager = get<BingoGameSessionManager>(),
        )
    }

    factory<BingoGameSessionManager> {
        BingoGameSessionManagerImpl(
            api = get<ApiRepository>(),
            apiAuth = get<AuthApiRepository>(),
            sessionManager = get<SessionManager>(),
            defaultDispatcher = get<CoroutineDispatcher>(named(BINGO_DEFAULT_COROUTINE_DISPATCHER)),
            environmentManager = get<EnvironmentManager>(),
            mapper = get<BingoGameMapper>(),
            gameConfigDataSource = get<GameConfigDataSource>(),
            balancesDataSource = get<BalancesDataSource>(),
            soundManager = get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_WITH_STATE_BINGO)),
        )
    }
}
