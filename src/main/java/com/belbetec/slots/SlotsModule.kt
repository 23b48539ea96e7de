/*
 * Registers SlotsViewModel with Koin. The id is supplied at injection time, and the other
 * dependencies are resolved from the container, the last one by name.
 */
package com.belbetec.slots

import com.belbetec.slots.screen.SlotsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val slotsModule = module {
    viewModel { (id: String) ->
        SlotsViewModel(
            id,
            get(),
            get(),
            get(),
            get(named("koin_sound_manager_slots"))
        )
    }
}
