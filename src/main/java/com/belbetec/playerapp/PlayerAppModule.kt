/*
 * Builds the app's Koin dependency graph: long-lived singletons for session, device id,
 * preferences, remote config, API access, printing, the Room database and carts; factories for
 * objects made fresh on each request; and view models for the main and splash screens. Koin
 * resolves each get() by type when the definition is first requested, so declaration order here
 * does not matter. The LogOutHandler ties much of this together, wiping notifications, database
 * tables, carts, preferences, game config and session state, then opening boarding. Singletons
 * keep their state for as long as this Koin instance runs.
 */
package com.belbetec.playerapp

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.WorkManager
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.auth.screen.boarding.BoardingNavigator
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.ApplicationContextProvider
import com.belbetec.business.PackageQueryManager
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.business.homeloader.content.HomePagesCreator
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.EnvironmentStorage
import com.belbetec.common.api.FeatureFlagsStorage
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.db.GeneralRoomConverters
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.deeplink.DeepLinkManagerImpl
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.user.UserManager
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.game.lottery.datasource.wager.LotteryCartManagerImpl
import com.belbetec.game.soccer.SportsMyBetsLauncher
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.papersale.base.print.PrinterSettingsStorage
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.papersale.base.print.printer.PrinterDummy
import com.belbetec.papersale.base.print.printer.PrinterFactory
import com.belbetec.papersale.base.print.printer.PrintingImplementation
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.config.remote.RemoteConfigManagerImpl
import com.belbetec.playerapp.base.db.LotteryBaseRoomConverters
import com.belbetec.playerapp.base.db.MIGRATION_10_11
import com.belbetec.playerapp.base.db.MIGRATION_11_12
import com.belbetec.playerapp.base.db.MIGRATION_12_13
import com.belbetec.playerapp.base.db.MIGRATION_13_14
import com.belbetec.playerapp.base.db.MIGRATION_14_15
import com.belbetec.playerapp.base.db.MIGRATION_15_16
import com.belbetec.playerapp.base.db.MIGRATION_16_17
import com.belbetec.playerapp.base.db.MIGRATION_17_18
import com.belbetec.playerapp.base.db.MIGRATION_18_19
import com.belbetec.playerapp.base.db.MIGRATION_19_20
import com.belbetec.playerapp.base.db.MIGRATION_1_2
import com.belbetec.playerapp.base.db.MIGRATION_20_21
import com.belbetec.playerapp.base.db.MIGRATION_21_22
import com.belbetec.playerapp.base.db.MIGRATION_22_23
import com.belbetec.playerapp.base.db.MIGRATION_23_24
import com.belbetec.playerapp.base.db.MIGRATION_24_25
import com.belbetec.playerapp.base.db.MIGRATION_25_26
import com.belbetec.playerapp.base.db.MIGRATION_26_27
import com.belbetec.playerapp.base.db.MIGRATION_27_28
import com.belbetec.playerapp.base.db.MIGRATION_28_29
import com.belbetec.playerapp.base.db.MIGRATION_29_30
import com.belbetec.playerapp.base.db.MIGRATION_2_3
import com.belbetec.playerapp.base.db.MIGRATION_30_31
import com.belbetec.playerapp.base.db.MIGRATION_31_32
import com.belbetec.playerapp.base.db.MIGRATION_32_33
import com.belbetec.playerapp.base.db.MIGRATION_33_34
import com.belbetec.playerapp.base.db.MIGRATION_34_35
import com.belbetec.playerapp.base.db.MIGRATION_35_36
import com.belbetec.playerapp.base.db.MIGRATION_36_37
import com.belbetec.playerapp.base.db.MIGRATION_37_38
import com.belbetec.playerapp.base.db.MIGRATION_38_39
import com.belbetec.playerapp.base.db.MIGRATION_39_40
import com.belbetec.playerapp.base.db.MIGRATION_3_4
import com.belbetec.playerapp.base.db.MIGRATION_40_41
import com.belbetec.playerapp.base.db.MIGRATION_41_42
import com.belbetec.playerapp.base.db.MIGRATION_42_43
import com.belbetec.playerapp.base.db.MIGRATION_43_44
import com.belbetec.playerapp.base.db.MIGRATION_44_45
import com.belbetec.playerapp.base.db.MIGRATION_45_46
import com.belbetec.playerapp.base.db.MIGRATION_4_5
import com.belbetec.playerapp.base.db.MIGRATION_5_6
import com.belbetec.playerapp.base.db.MIGRATION_6_7
import com.belbetec.playerapp.base.db.MIGRATION_7_8
import com.belbetec.playerapp.base.db.MIGRATION_8_9
import com.belbetec.playerapp.base.db.MIGRATION_9_10
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.playerapp.business.EnvironmentStorageImpl
import com.belbetec.playerapp.business.FeatureFlagsStorageImpl
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.playerapp.business.session.DeviceIdManagerImpl
import com.belbetec.playerapp.business.session.SessionManagerImpl
import com.belbetec.playerapp.business.session.UserManagerImpl
import com.belbetec.playerapp.business.settings.AppSettingsManagerImpl
import com.belbetec.playerapp.screen.BoardingNavigatorImpl
import com.belbetec.playerapp.screen.main.MainViewModel
import com.belbetec.playerapp.screen.main.PlayerHomePagesCreator
import com.belbetec.playerapp.screen.main.SoccerMyBetsLauncherImpl
import com.belbetec.playerapp.screen.splash.SplashScreenViewModel
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This module cannot stand alone: it requests types it never declares, such as AuthApiRepository
 * in MainViewModel, so it must be loaded with modules that supply them.
 */
val modulePlayerApp = module {

    // Fixed to Belbetec, so every consumer of ApplicationName in this app gets the same value.
    single<ApplicationName> { ApplicationName.Belbetec }

    single<AppVersionProvider> { AppVersionProviderImpl() }

    // Registered by concrete type, so every get<Session>() returns this one shared instance.
    single { Session() }
    // Each bare get() is matched by the parameter's declared type. A missing binding fails when
    // the definition is first resolved, not when the module is loaded.
    single<SessionManager> { SessionManagerImpl(get(), get(), get()) }

    single<DeviceIdManager> { DeviceIdManagerImpl(get()) }

    single<PreferencesManager> { PreferencesManagerImpl(get(), get()) }

    single<RemoteConfigManager> { RemoteConfigManagerImpl(get(), get()) }

    // Uses the application context from Koin, so the WorkManager is not tied to any activity's
    // lifetime.
    single { WorkManager.getInstance(androidContext()) }

    // The provider is built once. The api exposed next comes from this same instance, not a new
    // provider.
    single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
    // The API object is registered on its own, taken from the single BelbetecApiProvider, so
    // every consumer shares one instance.
    single { get<BelbetecApiProvider>().api }

    // The cast succeeds only while the PreferencesManager binding also implements
    // PrinterSettingsStorage. Otherwise resolving PrintingManager throws ClassCastException.
    single {
        PrintingManager(
            androidContext(),
            // The preferences manager also holds the printer settings
            get<PreferencesManager>() as PrinterSettingsStorage,
            get()
        )
    }

    single<DeepLinkManager> { DeepLinkManagerImpl() }

    single<MBAppThemeProvider> { AppThemeProviderImpl() }

    single<AppSettingsManager> { AppSettingsManagerImpl(get()) }

    single { KeyboardListener() }

    single<UserManager> { UserManagerImpl(get(), get()) }

    single<EnvironmentStorage> { EnvironmentStorageImpl(get()) }

    single<FeatureFlagsStorage> { FeatureFlagsStorageImpl(get()) }

    // getPrinterForType ignores both its mode and context and builds a new PrinterDummy on every
    // call, whatever PrintingMode is passed.
    single<PrinterFactory> {
        object : PrinterFactory {
            override fun getPrinterForType(
                type: PrintingMode,
                context: Context,
            ): PrintingImplementation = PrinterDummy()
        }
    }

    // Defined as an anonymous object so its body can call get() on this Koin scope for each
    // dependency at the moment of logout.
    single<LogOutHandler> {
        object : LogOutHandler {
            /**
             * Clears local state first (notifications, database, carts, preferences), then
             * switches to the main thread for config, session, navigation and the message.
             */
            override suspend fun performLogOut(reason: SignOutReason) {
                (androidApplication().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.cancelAll()
                // These deletes run on whichever dispatcher called performLogOut. Only the block
                // further down is moved to Main.
                get<PlayerDataBase>().also { database ->
                    database.notificationsDAO().deleteAll()
                    database.transactionsDAO().deleteAll()
                    database.checkoutsDAO().deleteAll()
                    database.kenoTransactionsDetailsDAO().deleteAll()
                    database.soccerCheckoutDAO().deleteAll()
                    database.soccerSoloCartDAO().deleteAll()
                    database.soccerPendingTicketsDAO().deleteAll()
                    database.soccerComboBetItemsDAO().deleteAll()
                    database.soccerComboCheckoutDAO().deleteAll()
                    database.soccerBoosterCartDAO().deleteAll()
                    database.soccerBoosterCheckoutDAO().deleteAll()
                    database.soccerBoosterNumbersCartDAO().deleteAll()
                    database.soccerBoosterCheckoutInfoCartDAO().deleteAll()
                    database.bigSixTransactionDetailsDAO().deleteAll()
                    database.tirajMixCheckoutDAO().deleteAll()
                }
                // Both cart managers share the same generic type and are told apart only by these
                // qualifier names. The names must match the ones used where the managers are
                // declared.
                get<TirajMixCartManager<TirajMixBet>>(named("tiraj_mix_cart_manager")).clear()
                get<TirajMixCartManager<TirajMixBet>>(named("tiraj_plus_cart_manager")).clear()

                // Runs after the database and carts are emptied and before the main-thread steps.
                get<PreferencesManager>().clear()

                // From here on, everything runs on the main thread, including the toast and the
                // activity start that need it.
                withContext(Dispatchers.Main) {
                    get<GameConfigDataSource>().clear()
                    get<SessionManager>().apply {
                        logOut()
                    }
                    // Started from the application context, so it does not rely on any activity
                    // still being open. The second newIntent argument is resolved by type from the
                    // graph.
                    androidApplication().startActivity(
                        BoardingActivity.newIntent(
                            androidContext(),
                            get(),
                        )
                    )
                    // Used as an expression, so this when must cover every SignOutReason, and a
                    // new enum constant needs a branch here. For example, SESSION_IS_EXPIRED maps
                    // to error_session_is_expired and shows a long toast, while NORMAL yields
                    // null, so ?.also shows nothing.
                    when (reason) {
                        SignOutReason.USER_IS_BLOCKED -> androidContext().getString(R.string.error_user_is_blocked)
                        SignOutReason.USER_IS_DELETED -> androidContext().getString(R.string.error_user_is_deleted)
                        SignOutReason.SESSION_IS_EXPIRED -> androidContext().getString(R.string.error_session_is_expired)
                        SignOutReason.CONNECTION_IS_UNAVAILABLE -> androidContext().getString(R.string.error_connection_is_unavailable)
                        SignOutReason.SESSION_IS_STALE -> androidContext().getString(R.string.error_session_is_stale)
                        SignOutReason.NORMAL -> null
                    }?.also { message ->
                        Toast.makeText(androidContext(), message, Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
    }

    // Built once with six dependencies resolved by type, and shared by the view models that
    // request ApiRepository.
    single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }

    // Being a single, this block runs only on the first PlayerDataBase request, including the one
    // made inside performLogOut.
    single {

        // The converters read moshi from static fields, so these are set before Room is built.
        // Converter use before the database is first resolved sees whatever those fields held
        // before.
        GeneralRoomConverters.moshi = get()
        LotteryBaseRoomConverters.moshi = get()

        // The migrations form an unbroken chain from 1 to 46. A stored database at version 30 runs
        // the 16 steps from 30_31 through 45_46. Each schema bump needs its migration added here,
        // because no destructive fallback is set and Room fails to open without a path.
        Room.databaseBuilder(
            androidContext(),
            PlayerDataBase::class.java,
            "player_data_base.db"
        )
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
                MIGRATION_21_22,
                MIGRATION_22_23,
                MIGRATION_23_24,
                MIGRATION_24_25,
                MIGRATION_25_26,
                MIGRATION_26_27,
                MIGRATION_27_28,
                MIGRATION_28_29,
                MIGRATION_29_30,
                MIGRATION_30_31,
                MIGRATION_31_32,
                MIGRATION_32_33,
                MIGRATION_33_34,
                MIGRATION_34_35,
                MIGRATION_35_36,
                MIGRATION_36_37,
                MIGRATION_37_38,
                MIGRATION_38_39,
                MIGRATION_39_40,
                MIGRATION_40_41,
                MIGRATION_41_42,
                MIGRATION_42_43,
                MIGRATION_43_44,
                MIGRATION_44_45,
                MIGRATION_45_46
            )
            .build()
    }
    // A single, so any state the cart manager holds is shared by every screen that injects it.
    single<LotteryCartManager> { LotteryCartManagerImpl() }
    // One Invalidator instance shared across the graph.
    single<Invalidator> { Invalidator() }

    // A factory, so each injection repeats the Firebase.dynamicLinks lookup instead of caching the
    // result.
    factory { Firebase.dynamicLinks }

    // Wraps the application PackageManager and is rebuilt on each request.
    factory { PackageQueryManager(androidContext().packageManager) }

    // A new launcher for each injection.
    factory<SportsMyBetsLauncher> { SoccerMyBetsLauncherImpl() }

    // This definition needs a ComponentActivity passed as a parameter, through parametersOf, on
    // each request. Resolving it without one fails.
    factory<BoardingNavigator> { (activity: ComponentActivity) ->
        BoardingNavigatorImpl(
            activity = activity
        )
    }

    // A fresh creator on each injection, built from five dependencies resolved by type.
    factory<HomePagesCreator> { PlayerHomePagesCreator(get(), get(), get(), get(), get()) }

    // Koin's viewModel scope gives one instance per ViewModelStoreOwner, which survives
    // configuration changes. The DownloadManager argument comes from
    // ContextCompat.getSystemService and can be null.
    viewModel {
        MainViewModel(
            androidContext(),
            get(),
            get<SessionManager>(),
            get<DeviceIdManager>(),
            get<ApiRepository>(),
            get<AuthApiRepository>(),
            get<PreferencesManager>(),
            get(),
            get(),
            get(),
            get(),
            ContextCompat.getSystemService(androidContext(), DownloadManager::class.java),
            get<UserManager>(),
            get<AppSettingsManager>(),
            get(),
            get()
        )
    }

    // One navigator shared by all its consumers.
    single { HomePageNavigator() }

    // All nine constructor arguments are resolved purely by their declared types.
    viewModel {
        SplashScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // A single, so every request for ApplicationContextProvider gets the same instance.
    single<ApplicationContextProvider> {
        PlayerAppApplicationContextProviderImpl()
    }
}
