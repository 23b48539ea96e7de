/*
 * Builds MainViewModel by hand, with most of its arguments looked up in Koin, and checks that
 * asking to play HiLo publishes a play request only once the HiLo configuration has loaded. The
 * @Before method adds preferences, an in-memory Room database and a navigator to the current Koin
 * context. The test then signs in, builds the view model, asks to play, and polls until the
 * request appears.
 */
package com.belbetec.playerapp.screen.main

import android.app.DownloadManager
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.playerapp.business.session.UserManagerImpl
import com.belbetec.screen.PreferencesManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's view model, built with modulePlayerApp's arguments, against the stand-in: a
 * game that the player picks opens once its configuration has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : StartTestBase() {

    @Before
    fun loadMainScreenDefinitions() {
        // Runs before each test. It adds these definitions to the current Koin context so that the
        // koin<PreferencesManager>(), koin<PlayerDataBase>() and koin<HomePageNavigator>() lookups
        // below resolve.
        loadKoinModules(module {
            single<PreferencesManager> { PreferencesManagerImpl(androidContext(), get()) }
            // The database lives in memory, so its tables start empty, and as a single every
            // lookup within a test gets this same instance.
            single { Room.inMemoryDatabaseBuilder(androidContext(), PlayerDataBase::class.java).build() }
            single { HomePageNavigator() }
        })
    }

    /**
     * Arguments follow MainViewModel's constructor order. ContextCompat.getSystemService may
     * return null, and UserManagerImpl is built directly, with koin() inferring its first
     * argument's type from the parameter.
     */
    private fun mainViewModel() = MainViewModel(
        context,
        koin<ApplicationName>(),
        koin<SessionManager>(),
        koin<DeviceIdManager>(),
        koin<ApiRepository>(),
        koin<AuthApiRepository>(),
        koin<PreferencesManager>(),
        koin<GameConfigDataSource>(),
        koin<PlayerDataBase>(),
        koin<RemoteConfigManager>(),
        koin<AppVersionProvider>(),
        ContextCompat.getSystemService(context, DownloadManager::class.java),
        UserManagerImpl(koin(), koin<AppSettingsManager>()),
        koin<AppSettingsManager>(),
        koin<HomePageNavigator>(),
        koin<LogOutHandler>(),
    )

    @Test
    fun gameOpensOnceItsConfigurationLoads() {
        signIn()
        val viewModel = mainViewModel()
        val configs = koin<GameConfigDataSource>()

        viewModel.playHiLo(forceConfigurationLoad = false)
        // This loop only waits for the request. The assertion after it checks that the HiLo
        // configuration was already Available when the request was seen.
        awaitUntil { viewModel.onHiLoPlayRequested.value != null }
        assertTrue(configs.configurationHiLo.value is GameConfigState.Available<*>)
    }
}
