/*
 * Wires the game's Koin graph: a named Default dispatcher, a mapper built from Moshi and balances,
 * one preferences DataStore wrapped by settings storage, a session manager, and two view models.
 * Singles are shared by every consumer, while factory entries build a new instance on each
 * request.
 */
package com.belbetec.game.woulib

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belbetec.game.woulib.manager.WoulibGameMapper
import com.belbetec.game.woulib.manager.WoulibGameSessionManager
import com.belbetec.game.woulib.manager.WoulibGameSessionManagerImpl
import com.belbetec.game.woulib.screen.WoulibViewModel
import com.belbetec.game.woulib.screen.home.WoulibGameViewModel
import com.belbetec.game.woulib.screen.home.settings.WoulibGameSettingsStorage
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used both as the Koin qualifier and as the DataStore file name, so renaming it points at a
 * different file and stored settings stop being found.
 */
private const val KOIN_DATA_STORE_WOULIB_SETTINGS = "koin_data_store_woulib settings"
private const val WOULIB_DEFAULT_COROUTINE_DISPATCHER = "woulib_coroutine_dispatcher"

@Suppress("RemoveExplicitTypeArguments")
val woulibModule = module {
    single(named(WOULIB_DEFAULT_COROUTINE_DISPATCHER)) {
        // The cast registers the binding under CoroutineDispatcher, which the session manager's
        // qualified get resolves by type.
        Dispatchers.Default as CoroutineDispatcher
    }
    factory { WoulibGameMapper(get<Moshi>(), get<BalancesDataSource>()) }
    // Kept single because DataStore allows one active instance per file; a corrupt file is
    // replaced with empty preferences, and SupervisorJob keeps one failed child from cancelling
    // the scope.
    single<DataStore<Preferences>>(named(KOIN_DATA_STORE_WOULIB_SETTINGS)) {
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { androidApplication().preferencesDataStoreFile(KOIN_DATA_STORE_WOULIB_SETTINGS) }
        )
    }
    // An unqualified get would not match the named DataStore definition.
    single { WoulibGameSettingsStorage(get<DataStore<Preferences>>(named(KOIN_DATA_STORE_WOULIB_SETTINGS))) }
    // Arguments resolve by parameter type; the fifth needs the qualifier because a plain
    // CoroutineDispatcher lookup would not match.
    factory<WoulibGameSessionManager> {
        WoulibGameSessionManagerImpl(
            get(), get(), get(), get(),
            get(named(WOULIB_DEFAULT_COROUTINE_DISPATCHER)),
            get(), get(), get(),
            get(named("koin_sound_manager_woulib")),
            get()
        )
    }
    viewModel {
        WoulibViewModel(
            get(),
            get(named("koin_sound_manager_woulib")),
        )
    }
    viewModel {
        WoulibGameViewModel(
            get(),
            get(),
            get(),
            get(named("koin_sound_manager_woulib")),
        )
    }
}
