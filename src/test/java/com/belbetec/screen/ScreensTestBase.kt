package com.belbetec.screen

import android.content.Context
import androidx.room.Room
import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.PackageQueryManager
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.business.homeloader.content.HomePagesCreator
import com.belbetec.common.user.UserManager
import com.belbetec.common.db.GeneralRoomConverters
import com.belbetec.papersale.base.print.PrinterSettingsStorage
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrinterDummy
import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.LotteryBaseRoomConverters
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.base.moduleBase
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.playerapp.business.session.UserManagerImpl
import com.belbetec.playerapp.business.settings.AppSettingsManagerImpl
import com.belbetec.playerapp.screen.main.PlayerHomePagesCreator
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The screens as the app joins them, against the stand-in server: auth's test set-up (moduleCommon,
 * moduleAuth and its session, settings and log-out doubles), then moduleBase.
 * [appModule] gives what modulePlayerApp binds for these screens (the API repository, the Room
 * database in memory, the stored preferences, printing with the dummy printer; remote config holds
 * its defaults, as before the first fetch; the app settings kept in the preferences, the user
 * manager, the Play tab's page builder and navigator),
 * and then moduleScreen itself.
 */
abstract class ScreensTestBase : AuthTestBase() {

    private val appModule = module {
        single<PreferencesManager> { PreferencesManagerImpl(androidContext(), get()) }
        single<RemoteConfigManager> {
            object : RemoteConfigManager {
                override val config = MutableStateFlow(BelbetecRemoteConfiguration())
            }
        }
        single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
        single { get<BelbetecApiProvider>().api }
        single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }
        single {
            GeneralRoomConverters.moshi = get()
            LotteryBaseRoomConverters.moshi = get()
            Room.inMemoryDatabaseBuilder(androidContext(), PlayerDataBase::class.java).build()
        }
        single<PrinterFactory> {
            object : PrinterFactory {
                override fun getPrinterForType(type: PrintingMode, context: Context): PrintingImplementation = PrinterDummy()
            }
        }
        single { PrintingManager(androidContext(), get<PreferencesManager>() as PrinterSettingsStorage, get()) }
        single<AppSettingsManager> { AppSettingsManagerImpl(get()) }
        single<UserManager> { UserManagerImpl(get(), get()) }
        factory { PackageQueryManager(androidContext().packageManager) }
        factory<HomePagesCreator> { PlayerHomePagesCreator(get(), get(), get(), get(), get()) }
        single { HomePageNavigator() }
        single { Invalidator() }
    }

    @Before
    fun startScreens() {
        loadKoinModules(listOf(moduleBase, appModule, moduleScreen))
    }
}
