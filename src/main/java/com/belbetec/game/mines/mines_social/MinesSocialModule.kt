/*
 * Registers with Koin how the Mines Social screen's objects are built. The view model, game
 * manager and mapper are factories, so each request creates a new instance. The dispatcher and the
 * sound manager are singletons under named qualifiers, so every instance shares them. Koin
 * resolves definitions on demand, so their order in this block does not matter.
 */
package com.belbetec.game.mines.mines_social

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.game.mines.mines_social.screen.MinesSocialViewModel
import com.belbetec.game.mines.mines_social.screen.manager.MinesSocialGameManager
import com.belbetec.game.mines.mines_social.screen.manager.MinesSocialGameManagerImpl
import com.belbetec.game.mines.mines_social.screen.manager.MinesSocialGameMapper
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier names keep these bindings apart from any other CoroutineDispatcher or sound manager
 * bindings in the graph.
 */
private const val MINES_DEFAULT_COROUTINE_DISPATCHER = "mines_coroutine_dispatcher"
private const val KOIN_SOUND_MANAGER_MINES = "koin_sound_manager_mines"

val moduleMinesSocial =
    module {
        // The manager asks for the dispatcher by this qualifier, so it receives
        // Dispatchers.Default rather than an unqualified dispatcher binding.
        single<CoroutineDispatcher>(named(MINES_DEFAULT_COROUTINE_DISPATCHER)) {
            Dispatchers.Default
        }

        factory { MinesSocialGameMapper(get<Moshi>()) }

        // The view model and the manager ask for the same qualified singleton sound manager, so
        // they share one instance and its state.
        factory<MinesSocialViewModel> {
            MinesSocialViewModel(
                get<BalancesDataSource>(),
                get<GameConfigDataSource>(),
                get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_MINES)),
                get<ApiRepository>(),
                get<MinesSocialGameManager>(),
                get<DownloadUtils>(),
            )
        }

        factory<MinesSocialGameManager> {
            // This runs once per request, so each new view model gets its own manager.
            MinesSocialGameManagerImpl(
                get<CoroutineDispatcher>(named(MINES_DEFAULT_COROUTINE_DISPATCHER)),
                get<EnvironmentManager>(),
                get<AuthApiRepository>(),
                get<ApiRepository>(),
                get<SessionManager>(),
                get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_MINES)),
                get<DownloadUtils>(),
                get<MinesSocialGameMapper>(),
                get<BalancesDataSource>(),
                get<GameConfigDataSource>(),
            )
        }

        // The third argument is found only by this exact string qualifier, and its type is
        // inferred from the constructor parameter.
        single(named(KOIN_SOUND_MANAGER_MINES)) {
            BelbetecSoundManagerWithState(
                BelbetecSoundGameType.MinesSocial,
                get<BelbetecSoundManager>(),
                get(named("koin_data_store_belbetec_sounds")),
            )
        }
    }
