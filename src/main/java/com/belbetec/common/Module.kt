/*
 * Declares the Koin module for the shared common layer: it builds the app-wide Moshi instance with
 * custom type adapters, a localized strings provider, and the managers for feature flags,
 * tracking, countries, phone numbers, environment, developer options and vibration. Each
 * definition is built lazily the first time something asks for its type, and Koin fills each get()
 * with whatever definition matches the expected constructor parameter type. Most entries are
 * singletons shared across the app. The developer-options view model and DevOptionsManager have
 * their own lifetimes.
 */
package com.belbetec.common

import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.analytics.TrackingManagerImpl
import com.belbetec.common.api.DevOptionsManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.api.FeatureFlagsManagerImpl
import com.belbetec.common.api.model.EventPart
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.api.model.TransactionType
import com.belbetec.common.api.model.UnifiedConfigurationResponse
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.common.config.Birthday
import com.belbetec.common.config.Market
import com.belbetec.common.flags.FlagsManager
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.moshi.BigDecimalAdapter
import com.belbetec.common.moshi.BingoWinningCombinationTypeAdapter
import com.belbetec.common.moshi.BingoWinningPatternAdapter
import com.belbetec.common.moshi.EasternDate
import com.belbetec.common.moshi.EventPartAdapter
import com.belbetec.common.moshi.LocalDateAdapter
import com.belbetec.common.moshi.LocalTimeAdapter
import com.belbetec.common.moshi.MBGameTypeAdapter
import com.belbetec.common.moshi.MarketResponseAdapter
import com.belbetec.common.moshi.NotificationDate
import com.belbetec.common.moshi.NotificationDateAdapter
import com.belbetec.common.moshi.OutcomeResponseAdapter
import com.belbetec.common.moshi.ServerBirthdayAdapter
import com.belbetec.common.moshi.ServerDateTimeAdapter
import com.belbetec.common.moshi.ServerEasternDateAdapter
import com.belbetec.common.moshi.ServerTransactionHistoryTypeAdapter
import com.belbetec.common.moshi.SlotsGameTypeAdapter
import com.belbetec.common.moshi.SoccerBetResultAdapter
import com.belbetec.common.moshi.SoccerCheckoutStatusAdapter
import com.belbetec.common.moshi.SportEventGroupTypeResponseAdapter
import com.belbetec.common.moshi.TileValueAdapter
import com.belbetec.common.moshi.TirajMixGameResponseAdapter
import com.belbetec.common.moshi.TransactionTypeAdapter
import com.belbetec.common.moshi.UnifiedConfigurationTypeAdapter
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.CountryPhoneNumberManagerImpl
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.screen.DevOptionsViewModel
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.common.vibration.VibrationManager
import com.belbetec.common.vibration.VibrationManagerImpl
import com.squareup.moshi.Moshi
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Must be loaded into the Koin application together with the modules that supply any dependencies
 * resolved here but not defined here; a get() with no matching definition fails when it is first
 * resolved, not at startup.
 */
val moduleCommon: Module = module {

    single {
        // androidContext() is available only if the context was registered when Koin was started.
        val context = androidContext()
        // Because this is a single, the localized context is captured once when the provider is
        // first created; later locale changes do not reach this instance.
        StringsProvider(LocaleHelper.getLocalizedContext(context))
    }

    single {
        // Each adapter is registered for exactly the class given, and nullSafe() makes a JSON null
        // read or write as null without calling the adapter; for example, a null BigDecimal field
        // decodes to null and BigDecimalAdapter never sees it.
        Moshi.Builder()
            .add(Date::class.java, ServerDateTimeAdapter().nullSafe())
            .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
            .add(LocalTime::class.java, LocalTimeAdapter().nullSafe())
            .add(EasternDate::class.java, ServerEasternDateAdapter().nullSafe())
            .add(Birthday::class.java, ServerBirthdayAdapter().nullSafe())
            .add(NotificationDate::class.java, NotificationDateAdapter().nullSafe())
            .add(BigDecimal::class.java, BigDecimalAdapter().nullSafe())
            .add(Market::class.java, MarketResponseAdapter().nullSafe())
            .add(TirajMixGame::class.java, TirajMixGameResponseAdapter().nullSafe())
            .add(EventPart::class.java, EventPartAdapter().nullSafe())
            .add(SoccerBetResult::class.java, SoccerBetResultAdapter().nullSafe())
            .add(SoccerCheckoutStatus::class.java, SoccerCheckoutStatusAdapter().nullSafe())
            .add(Outcome::class.java, OutcomeResponseAdapter().nullSafe())
            .add(SlotsGameType::class.java, SlotsGameTypeAdapter().nullSafe())
            .add(TransactionType::class.java, TransactionTypeAdapter().nullSafe())
            .add(MBGameType::class.java, MBGameTypeAdapter().nullSafe())
            .add(BingoWinningCombinationType::class.java, BingoWinningCombinationTypeAdapter().nullSafe())
            .add(BingoConfigurationResponse.WinningPattern::class.java, BingoWinningPatternAdapter().nullSafe())
            .add(TileValue::class.java, TileValueAdapter().nullSafe())
            .add(UnifiedConfigurationResponse::class.java, UnifiedConfigurationTypeAdapter().nullSafe())
            .add(SportEventGroupPlayerResponse.Type::class.java, SportEventGroupTypeResponseAdapter().nullSafe())
            .add(MetadataTransactionType::class.java, ServerTransactionHistoryTypeAdapter().nullSafe())
            .build()
    }

    // Bound as the FeatureFlagsManager interface, so consumers must request that type; asking for
    // FeatureFlagsManagerImpl directly would not resolve.
    single<FeatureFlagsManager> { FeatureFlagsManagerImpl(get()) }
    // Also registered only under its interface type.
    single<TrackingManager> { TrackingManagerImpl() }

    single { AssetsProvider(androidContext()) }
    single { SupportedCountriesManager(androidContext(), get()) }
    // All three constructor arguments are resolved by their parameter types from the definitions
    // in the container.
    single { AppCountriesManager(get(), get(), get()) }
    single { FlagsManager(get(), get()) }

    // Kept as one shared instance so every consumer uses the same phone number utility instead of
    // creating a new one per request.
    single { PhoneNumberUtil.createInstance(androidContext()) }
    // Receives the shared PhoneNumberUtil above if its constructor takes that type.
    single<CountryPhoneNumberManager> { CountryPhoneNumberManagerImpl(get()) }

    single { EnvironmentManager(get()) }
    // A view model definition gives each owning screen its own instance, which is kept across
    // configuration changes of that owner.
    viewModel {
        DevOptionsViewModel(get(), get())
    }
    // A factory builds a new DevOptionsManager on every resolution, so any state it holds is not
    // shared between the objects that receive it.
    factory { DevOptionsManager() }
    // Registered under the VibrationManager interface and built with the application context.
    single<VibrationManager> {
        VibrationManagerImpl(androidContext())
    }
}
