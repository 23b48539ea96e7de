/*
 * Wires the auth feature into Koin: the network API, the repository on top of it, the theme
 * preference store and the screen view models. The API from the provider feeds the single
 * AuthApiRepository, and both are shared by the view models through `get()`, so every screen talks
 * to the same client and repository. Each `get()` is resolved from the Koin graph when the object
 * is first created, so the modules supplying session, country, device and settings types must be
 * loaded together with this one.
 */
package com.belbetec.auth

import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.AuthApiRepositoryImpl
import com.belbetec.auth.api.BelbeTecAuthApi
import com.belbetec.auth.api.BelbetecAuthApiProvider
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.welcome.BoardingWelcomeScreenViewModelImpl
import com.belbetec.auth.screen.forgot.ForgotPinViewModel
import com.belbetec.auth.screen.pin.PinConfirmViewModel
import com.belbetec.auth.screen.pin2.PinConfirm2ViewModel
import com.belbetec.auth.screen.profile.ProfileMapper
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.account.AddAccountViewModel
import com.belbetec.auth.screen.profile.account.ChangeAccountViewModel
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditViewModel
import com.belbetec.auth.screen.profile.edit.ProfileRecoveryInfoEditViewModel
import com.belbetec.auth.screen.profile.mapper.reset.ResetPINViewModel
import com.belbetec.auth.screen.profile.nickname.NicknamesViewModel
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.auth.settings.UIThemePreferencesStorageImpl
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.DevOptionsManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.resources.StringsProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Serves as both the Koin qualifier and the on-disk file name of the theme store, so renaming it
 * points the app at a new, empty file and saved themes stop being read.
 */
private const val KOIN_DATA_STORE_BELBETEC_THEME = "koin_data_store_belbetec_theme"

val moduleAuth = module {
    // Only the provider's `api` is registered, so every `BelbeTecAuthApi` injection gets that one
    // object and the provider itself cannot be injected.
    single<BelbeTecAuthApi> {
        BelbetecAuthApiProvider(
            applicationName = get(),
            sessionManager = get(),
            deviceIdManager = get(),
            appVersionProvider = get(),
            moshi = get(),
            environmentManager = get(),
        )
            .api
    }
    // Kept as a single so all screens share one repository; its `api` argument resolves to the
    // `BelbeTecAuthApi` single above, and `onRefreshTokenExpired` is looked up by type.
    single<AuthApiRepository> {
        AuthApiRepositoryImpl(
            stringsProvider = get(),
            api = get(),
            sessionManager = get(),
            appSettingsManager = get(),
            applicationName = get(),
            moshi = get(),
            onRefreshTokenExpired = get(),
        )
    }
    // One shared instance, so ValidatePhoneViewModel and ProfileViewModel receive the same
    // notifier object.
    single<UserActivationNotifier> { UserActivationNotifier() }

    // Taken from the application context and registered only so ValidatePhoneViewModel can receive
    // it through `get()`.
    single<PackageManager> { androidContext().packageManager }

    // A factory, so each ProfileViewModel gets a new mapper, though all of them share the same
    // balances source.
    factory<ProfileMapper> { ProfileMapper(balancesDataSource = get()) }

    // The qualifier separates this store from any other `DataStore<Preferences>` binding, and
    // `single` keeps one instance per file, because DataStore does not allow two active instances
    // on the same file in one process.
    single<DataStore<Preferences>>(qualifier = named(KOIN_DATA_STORE_BELBETEC_THEME)) {
        PreferenceDataStoreFactory.create(
            // A corrupted theme file is replaced with empty preferences
            corruptionHandler = ReplaceFileCorruptionHandler {
                emptyPreferences()
            },
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = {
                androidApplication().preferencesDataStoreFile(
                    KOIN_DATA_STORE_BELBETEC_THEME
                )
            }
        )
    }

    // It must request the same qualifier as above, or Koin would look for an unqualified DataStore
    // and fail to resolve it.
    single<UIThemePreferencesStorage> {
        UIThemePreferencesStorageImpl(
            dataStore = get(qualifier = named(KOIN_DATA_STORE_BELBETEC_THEME))
        )
    }

    // `viewModel` bindings are scoped to the requesting ViewModelStoreOwner, so a screen keeps the
    // same instance across configuration changes.
    viewModel { BoardingWelcomeScreenViewModelImpl(stringsProvider = get(), api = get()) }

    viewModel {
        BoardingViewModel(
            applicationName = get(),
            countryPhoneNumberManager = get(),
            countries = get(),
            appCountriesManager = get(),
            devOptionsManager = get(),
            environmentManager = get(),
            appVersionProvider = get(),
            stringsProvider = get(),
            sessionManager = get(),
            deviceIdManager = get(),
            apiRepository = get()
        )
    }

    viewModel { PinConfirmViewModel(authApiRepository = get()) }

    viewModel { PinConfirm2ViewModel(authApiRepository = get()) }

    viewModel {
        ValidatePhoneViewModel(
            session = get(),
            packageManager = get(),
            authApiRepository = get(),
            userActivationNotifier = get(),
            applicationName = get()
        )
    }

    // The phone number arrives through `parametersOf` at injection time and is not in the graph,
    // so a caller that passes no String makes resolution fail.
    viewModel { (phone: String) ->
        ForgotPinViewModel(phoneNumber = phone, authApiRepository = get())
    }
    // Same rule as ForgotPinViewModel: the caller supplies the old PIN as the only parameter.
    viewModel { (oldPin: String) ->
        ResetPINViewModel(api = get(), oldPin = oldPin)
    }

    viewModel { NicknamesViewModel(api = get()) }

    viewModel {
        AddAccountViewModel(
            countryPhoneNumberManager = get(),
            appSettingsManager = get(),
            api = get(),
        )
    }

    // ChangeAccountNumberActivity passes the account type and the country lock through `parametersOf`.
    viewModel { (accountType: ProfileItemAccountType, lockCountryToHaiti: Boolean) ->
        ChangeAccountViewModel(
            accountType = accountType,
            lockCountryToHaiti = lockCountryToHaiti,
            session = get(),
            sessionManager = get(),
            countries = get(),
            countryPhoneNumberManager = get(),
            api = get(),
            appCountriesManager = get(),
        )
    }

    // The balances source reaches this view model twice, directly and inside the mapper, and both
    // references point to the same object from the graph.
    viewModel {
        ProfileViewModel(
            applicationName = get(),
            session = get(),
            sessionManager = get(),
            authApiRepository = get(),
            userActivationNotifier = get(),
            logOutHandler = get(),
            mapper = get(),
            balancesDataSource = get(),
        )
    }

    // A new instance is built per owner, while session, repository and logout handler are the
    // shared objects from the graph.
    viewModel {
        ProfilePersonalInfoEditViewModel(
            session = get(),
            sessionManager = get(),
            authApiRepository = get(),
            logOutHandler = get(),
        )
    }

    // Takes the same country and phone helpers as ChangeAccountViewModel but no parameters, so it
    // can be injected without `parametersOf`.
    viewModel {
        ProfileRecoveryInfoEditViewModel(
            session = get(),
            sessionManager = get(),
            authApiRepository = get(),
            countries = get(),
            countryPhoneNumberManager = get(),
            appCountriesManager = get(),
        )
    }
}
