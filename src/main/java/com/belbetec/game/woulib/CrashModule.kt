/*
 * Registers with Koin the objects a crash game screen needs, and no single is built before its
 * first lookup. A CrashGameViewModel takes a CrashGameType and passes it on to a new
 * WoulibGameSessionManagerImpl. That manager draws the named dispatcher, a mapper, DownloadUtils
 * and the one settings storage over a Preferences DataStore. Named definitions are matched by
 * their qualifier strings, so a mismatched name fails at runtime rather than at compile time.
 */
package com.belbetec.game.woulib

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.game.woulib.manager.WoulibGameMapper
import com.belbetec.game.woulib.manager.WoulibGameSessionManager
import com.belbetec.game.woulib.manager.WoulibGameSessionManagerImpl
import com.belbetec.game.woulib.screen.home.CrashGameViewModel
import com.belbetec.game.woulib.screen.home.settings.WoulibGameSettingsStorage
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This is both the DataStore's Koin qualifier and its file name, so renaming it points settings at
 * a new, empty file.
 */
private const val KOIN_DATA_STORE_WOULIB_SETTINGS = "koin_data_store_woulib settings"
private const val WOULIB_DEFAULT_COROUTINE_DISPATCHER = "woulib_coroutine_dispatcher"

val moduleCrash: Module = module(createdAtStart = false) {
    // The session manager looks up this named dispatcher, so its work runs on the shared Default
    // pool.
    single<CoroutineDispatcher>(named(WOULIB_DEFAULT_COROUTINE_DISPATCHER)) { Dispatchers.Default }

    factory { WoulibGameMapper(moshi = get<Moshi>(), balancesDataSource = get<BalancesDataSource>()) }

    // A factory, so every lookup builds a new instance around the API provider's HTTP client.
    factory { DownloadUtils(context = androidContext(), httpClient = get<BelbetecApiProvider>().getHttpClient()) }

    // This is a single because DataStore throws if two instances are active on the same file in
    // one process. A corrupt file is replaced by empty preferences instead of failing reads. The
    // SupervisorJob keeps one failed child from cancelling the store's scope.
    single<DataStore<*>>(named(KOIN_DATA_STORE_WOULIB_SETTINGS)) {
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = {
                androidApplication().preferencesDataStoreFile(KOIN_DATA_STORE_WOULIB_SETTINGS)
            }
        )
    }

    single {
        WoulibGameSettingsStorage(
            dataStore = get(named(KOIN_DATA_STORE_WOULIB_SETTINGS))
        )
    }

    // This needs a CrashGameType parameter at lookup, and each lookup builds a separate manager.
    // The sound manager must exist under the literal qualifier used here and in the view model.
    factory<WoulibGameSessionManager> { (type: CrashGameType) ->
        WoulibGameSessionManagerImpl(
            gameType = type,
            api = get<ApiRepository>(),
            apiAuth = get<AuthApiRepository>(),
            sessionManager = get<SessionManager>(),
            mapper = get<WoulibGameMapper>(),
            defaultDispatcher = get<CoroutineDispatcher>(named(WOULIB_DEFAULT_COROUTINE_DISPATCHER)),
            environmentManager = get<EnvironmentManager>(),
            gameConfigDataSource = get<GameConfigDataSource>(),
            balancesDataSource = get<BalancesDataSource>(),
            soundManager = get<BelbetecSoundManagerWithState>(named("koin_sound_manager_woulib")),
            woulibPersistentPreferences = get<WoulibGameSettingsStorage>(),
            downloadUtils = get<DownloadUtils>()
        )
    }
    viewModel { (type: CrashGameType) ->
        CrashGameViewModel(
            crashGameType = type,
            woulibGameSessionManager = get<WoulibGameSessionManager> {
                // The view model's own type is forwarded, so its session manager plays the same
                // game. Without this parameter, the factory above cannot destructure its type.
                parametersOf(type)
            },
            gameConfigDataSource = get<GameConfigDataSource>(),
            soundManager = get<BelbetecSoundManagerWithState>(named("koin_sound_manager_woulib")),
            remoteConfigManager = get<RemoteConfigManager>()
        )
    }
}
