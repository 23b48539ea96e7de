/*
 * Registers the dominoes game's dependencies in a Koin module. The view model is built from a
 * session manager, which is built from a mapper. A shared dispatcher and a sound manager are held
 * as singletons, and both the view model and the session manager use that same sound manager.
 */
package com.belbetec.game.dominos

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.game.dominos.manager.DominoesGameMapper
import com.belbetec.game.dominos.manager.DominoesGameSessionManager
import com.belbetec.game.dominos.manager.DominoesGameSessionManagerImpl
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.network.NetworkStateObserverImpl
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier names keep these bindings apart from other CoroutineDispatcher or sound manager
 * bindings in the graph.
 */
private const val DOMINOES_DEFAULT_COROUTINE_DISPATCHER = "dominoes_coroutine_dispatcher"
private const val KOIN_SOUND_MANAGER_DOMINOES = "koin_sound_manager_dominoes"

val moduleDominoes: Module = module {

    // Declared as single, so every session manager built here gets this same Default dispatcher.
    single<CoroutineDispatcher>(named(DOMINOES_DEFAULT_COROUTINE_DISPATCHER)) {
        Dispatchers.Default
    }
    // A factory, so each injection builds a new view model; the network observer is created
    // directly and needs androidContext to be set when Koin starts.
    factory { DominoesViewModel(
        get<BalancesDataSource>(),
        get<DominoesGameSessionManager>(),
        get<GameConfigDataSource>(),
        get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_DOMINOES)),
        get<DownloadUtils>(),
        NetworkStateObserverImpl(androidContext()))
    }
    // Declared as single, so the view model and the session manager share one stateful sound
    // manager.
    single(named(KOIN_SOUND_MANAGER_DOMINOES)) {
        BelbetecSoundManagerWithState(
            BelbetecSoundGameType.HiLo,
            get<BelbetecSoundManager>(),
            get(named("koin_data_store_belbetec_sounds"))
        )
    }

    factory {
        DominoesGameMapper(
            get<Moshi>(),
            get<BalancesDataSource>(),
            get<SessionManager>()
        )
    }

    // Bound to the interface so the view model's request for DominoesGameSessionManager resolves
    // here; the last untyped get takes its type from the constructor parameter.
    factory<DominoesGameSessionManager> {
        DominoesGameSessionManagerImpl(
            get<ApiRepository>(),
            get<AuthApiRepository>(),
            get<SessionManager>(),
            get<DominoesGameMapper>(),
            get<CoroutineDispatcher>(named(DOMINOES_DEFAULT_COROUTINE_DISPATCHER)),
            get<EnvironmentManager>(),
            get<GameConfigDataSource>(),
            get<BalancesDataSource>(),
            get(named(KOIN_SOUND_MANAGER_DOMINOES))
        )
    }
}
