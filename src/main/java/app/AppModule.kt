package app

import app.business.location.LocationProvider
import app.screen.locations.LocationMapViewModel
import app.screen.locations.LocationNavigationViewModel
import app.screen.main.tab.transfers.phonebook.PhoneBookViewModel
import app.screen.papersale.pay.PaperSalePayViewModel
import app.screen.papersale.transactions.PSTransactionsViewModel
import app.screen.profile.agent.BecomeAnAgentViewModel
import app.screen.settings.SettingsViewModel
import app.view.pin.PinConfirmViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models that the older app's screens ask Koin for (`by viewModel()`), built from the
 * repositories and session of the app's own modules.
 */
val appModule = module {
    viewModel { BecomeAnAgentViewModel(get(), get()) }
    viewModel { PaperSalePayViewModel(get()) }
    viewModel { PSTransactionsViewModel(get(), get(), get(), get()) }
    viewModel { PinConfirmViewModel(get()) }
    viewModel { PhoneBookViewModel(androidContext(), get()) }
    viewModel { LocationMapViewModel(get(), get(), LocationProvider(androidContext())) }
    viewModel { LocationNavigationViewModel() }
    viewModel { SettingsViewModel(androidContext(), get(), get(), get(), get(), get()) }
}
