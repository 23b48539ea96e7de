package com.belbetec.playerapp.base

import android.app.Activity
import android.content.Context
import androidx.room.Room
import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.business.ApplicationContextProvider
import com.belbetec.common.db.GeneralRoomConverters
import com.belbetec.game.soccer.data.SoccerNotificationNotifier
import com.belbetec.papersale.base.modulePaperSale
import com.belbetec.papersale.base.print.PrinterSettingsStorage
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrinterDummy
import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.LotteryBaseRoomConverters
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * The data part as PlayerAppModule joins it (API provider, ApiRepositoryImpl, the player database
 * with its converters, the paper-sale module with the dummy printer), on top of auth's test setup
 * and the stand-in server. Firebase Remote Config is replaced by its defaults.
 */
abstract class DataTestBase : AuthTestBase() {

    /**
     * An empty activity handed out as the main activity class, so ApplicationContextProvider has a
     * concrete class to return.
     */
    class MainActivityStandIn : Activity()

    private val dataModule = module {
        single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
        /**
         * The API is taken from the provider's api property, so the provider and the API resolve
         * from one provider instance.
         */
        single { get<BelbetecApiProvider>().api }
        single<RemoteConfigManager> {
            object : RemoteConfigManager {
                /**
                 * Holds a default-constructed configuration; nothing in this module changes it.
                 */
                override val config = MutableStateFlow(BelbetecRemoteConfiguration())
            }
        }
        single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }
        single {
            // Both converters' Moshi is assigned inside the database definition. This way it is
            // set before the database that uses those converters is built on its first lookup.
            GeneralRoomConverters.moshi = get()
            LotteryBaseRoomConverters.moshi = get()
            // The database is a named file rather than in memory; closeDatabase closes it after
            // each test.
            Room.databaseBuilder(androidContext(), PlayerDataBase::class.java, "player_data_base.db").build()
        }
        single { Invalidator() }
        single { UserActivationNotifier() }
        single { SoccerNotificationNotifier() }
        single<ApplicationContextProvider> {
            object : ApplicationContextProvider {
                override fun mainActivityClass(): Class<out Activity> = MainActivityStandIn::class.java
            }
        }
        single<PrinterFactory> {
            object : PrinterFactory {
                override fun getPrinterForType(type: PrintingMode, context: Context): PrintingImplementation = PrinterDummy()
            }
        }
        single {
            PrintingManager(androidContext(), object : PrinterSettingsStorage {
                // The stored mode lives only in this object, so a switched mode lasts only as long
                // as this Koin instance.
                override var printer: PrintingMode = PrintingMode.SUNMI
            }, get())
        }
    }

    /**
     * Both properties resolve from Koin on each access, so they always follow the Koin started for
     * the current test.
     */
    protected val database: PlayerDataBase get() = KoinJavaComponent.get(PlayerDataBase::class.java)
    protected val api: ApiRepository get() = KoinJavaComponent.get(ApiRepository::class.java)

    @Before
    fun startData() {
        loadKoinModules(listOf(moduleBase, dataModule, modulePaperSale))
    }

    @After
    fun closeDatabase() {
        // runCatching swallows any failure here, for example when the lookup or close throws, so
        // the test's own result is what gets reported.
        runCatching { database.close() }
    }
}
