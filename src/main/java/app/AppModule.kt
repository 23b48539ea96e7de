package app

import app.screen.profile.agent.BecomeAnAgentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models that the older app's screens ask Koin for (`by viewModel()`), built from the
 * repositories and session of the app's own modules.
 */
val appModule = module {
    viewModel { BecomeAnAgentViewModel(get(), get()) }
}
