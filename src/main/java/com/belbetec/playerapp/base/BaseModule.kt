/*
 * Registers app-wide Koin singletons: two Preferences DataStores, the splash screen settings
 * storage built on one of them, a shared sound manager, the game config and balance sources, and
 * one state-keeping sound manager per game type. Each DataStore is registered only under a string
 * qualifier, so consumers must resolve it with named(...) rather than by type. The per-game sound
 * managers all receive the same BelbetecSoundManager and the same sounds DataStore, so anything
 * they persist goes to one preferences file. Koin builds each single lazily on first request, so
 * no call order is needed beyond loading this module.
 */
package com.belbetec.playerapp.base

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.SplashScreenSettingsStorage
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerImpl
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier names for the per-game BelbetecSoundManagerWithState singletons. A consumer must pass
 * the same constant to named(...) to get the matching instance.
 */
const val KOIN_SOUND_MANAGER_LOTTERY = "koin_sound_manager_lottery"
const val KOIN_SOUND_MANAGER_WOULIB = "koin_sound_manager_woulib"
const val KOIN_SOUND_MANAGER_TIRAJ_MIX = "koin_sound_manager_tiraj_mix"
const val KOIN_SOUND_MANAGER_MARRIAGE_PLUS = "koin_sound_manager_marriage_plus"
const val KOIN_SOUND_MANAGER_SPORTS = "koin_sound_manager_sports"
const val KOIN_SOUND_MANAGER_KENO = "koin_sound_manager_keno"
const val KOIN_SOUND_MANAGER_MINI_ROULETTE = "koin_sound_manager_mini_roulette"
const val KOIN_SOUND_MANAGER_FULL_ROULETTE = "koin_sound_manager_full_roulette"
const val KOIN_SOUND_MANAGER_BIG_SIX = "koin_sound_manager_big_six"
const val KOIN_SOUND_MANAGER_POKER = "koin_sound_manager_poker"
/**
 * These two values are both Koin qualifiers and the file names passed to preferencesDataStoreFile,
 * so renaming one moves the data to a new file and the preferences stored so far are no longer
 * read.
 */
const val KOIN_DATA_STORE_BELBETEC_SOUNDS = "koin_data_store_belbetec_sounds"
const val KOIN_DATA_STORE_SPLASH_SCREEN_SETTINGS = "koin_data_store_splash_screen_settings"

/**
 * Each single is built at most once per Koin application, so each DataStore file is opened by only
 * one DataStore instance, as DataStore requires.
 */
val moduleBase = module {

    single(named(KOIN_DATA_STORE_SPLASH_SCREEN_SETTINGS)) {
        // If the file cannot be parsed, ReplaceFileCorruptionHandler replaces its contents with
        // empty preferences instead of failing the read. Nothing cancels this scope, so the store
        // lives as long as the process, and because of the SupervisorJob one failed child job does
        // not cancel the others.
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { androidApplication().preferencesDataStoreFile(KOIN_DATA_STORE_SPLASH_SCREEN_SETTINGS) }
        )
    }

    single {
        // The qualifier is required because DataStore instances are registered only under names,
        // so an unqualified get() would find no definition.
        SplashScreenSettingsStorage(dataStore = get(named(KOIN_DATA_STORE_SPLASH_SCREEN_SETTINGS)))
    }

    // Добавляем общий DataStore для всех игр
    single(named(KOIN_DATA_STORE_BELBETEC_SOUNDS)) {
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { androidApplication().preferencesDataStoreFile(KOIN_DATA_STORE_BELBETEC_SOUNDS) }
        )
    }

    // Добавляем менеджер звуков
    single<BelbetecSoundManager> {
        // Bound to the interface type, so the unqualified soundManager = get() calls below all
        // resolve to this one instance.
        BelbetecSoundManagerImpl(androidApplication() as Context)
    }

    single {
        // All five arguments are resolved by type from the Koin graph, and resolution fails with
        // an exception on the first request if any of them has no definition.
        GameConfigDataSource(
            workerManager = get(),
            sessionManager = get(),
            deviceIdManager = get(),
            api = get(),
            authApiRepository = get()
        )
    }

    // The balance that game.keno, Big Six and the Woulib screens read (one instance, as the screens'
    // own BalancesDataSource in moduleScreen).
    single { BalancesDataSource(get(), get(), get(), get(), get()) }

    // Every game-specific manager below shares the one BelbetecSoundManager and the one sounds
    // DataStore. Only gameType differs between them.
    single(named(KOIN_SOUND_MANAGER_WOULIB)) {
        // Registered only under a qualifier, so resolving BelbetecSoundManagerWithState without
        // named(...) finds no definition.
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Woulib,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_LOTTERY)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Lottery,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_TIRAJ_MIX)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.TirajMix,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_MARRIAGE_PLUS)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.TirajPlus,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_SPORTS)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Soccer,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_KENO)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Keno,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_MINI_ROULETTE)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.MiniRoulette,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_FULL_ROULETTE)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.FullRoulette,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    single(named(KOIN_SOUND_MANAGER_BIG_SIX)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.BigSix,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
    // A new game follows the same pattern: a new qualifier constant, a new definition with its
    // gameType, and the shared soundManager and sounds DataStore.
    single(named(KOIN_SOUND_MANAGER_POKER)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Poker,
            soundManager = get(),
            dataStore = get(named(KOIN_DATA_STORE_BELBETEC_SOUNDS))
        )
    }
}
