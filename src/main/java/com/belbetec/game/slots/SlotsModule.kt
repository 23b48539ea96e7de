/*
 * Koin module that wires the slots screen. It builds a new SpritesLoader from the Android context
 * and the API provider's HTTP client, and a SlotsViewModel created from a configuration id and
 * slot type. It also registers two singleton BelbetecSoundManagerWithState instances, one for
 * Slot3 and one for Slot4, which share one sound data store. The view model picks one of them by
 * qualifier name at creation time.
 */
package com.belbetec.game.slots

import com.belbetec.common.slots.SlotsGameType
import com.belbetec.game.slots.screen.SlotsViewModel
import com.belbetec.game.slots.screen.bitmap.SpritesLoader
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The same constant must be used by the view model's lookup and by the single definition, because
 * a mismatched name fails only at runtime when Koin resolves it.
 */
private const val KOIN_SOUND_MANAGER_SLOTS_SLOT_3 = "koin_sound_manager_slots_slot3"
private const val KOIN_SOUND_MANAGER_SLOTS_SLOT_4 = "koin_sound_manager_slots_slot4"

val moduleSlots = module {

    // As a factory, every injection builds a fresh SpritesLoader rather than sharing one.
    factory {
        SpritesLoader(
            context = androidContext(),
            httpClient = get<BelbetecApiProvider>().getHttpClient()
        )
    }

    // Parameters arrive as one Pair: the game configuration id first, then the slot game type.
    viewModel { (params: Pair<String, SlotsGameType>) ->
        val (configurationId, slotsGameType) = params

        // Each slot type has its own sound manager; anything other than SLOT_4 uses the slot 3 one
        val soundManagerQualifierName = when (params.second) {
            // This switches on params.second, the same value as slotsGameType; for example SLOT_4
            // resolves the slot4 manager.
            SlotsGameType.SLOT_4 -> KOIN_SOUND_MANAGER_SLOTS_SLOT_4
            else -> KOIN_SOUND_MANAGER_SLOTS_SLOT_3
        }

        // Every argument except the two parameters and the sound manager is resolved by type from
        // the Koin graph.
        SlotsViewModel(
            configurationId = configurationId,
            slotGameType = slotsGameType,
            assetsProvider = get(),
            stringsProvider = get(),
            balancesDataSource = get(),
            configurationDataSource = get(),
            soundManager = get(named(soundManagerQualifierName)),
            api = get(),
            spritesLoader = get(),
            downloadUtils = get()
        )
    }

    // As a single, one instance serves every slot-3 view model, so its state outlives any one
    // screen.
    single(named(KOIN_SOUND_MANAGER_SLOTS_SLOT_3)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Slot3,
            soundManager = get(),
            dataStore = get(named("koin_data_store_belbetec_sounds"))
        )
    }

    // This reads the same named data store as the Slot3 manager.
    single(named(KOIN_SOUND_MANAGER_SLOTS_SLOT_4)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Slot4,
            soundManager = get(),
            dataStore = get(named("koin_data_store_belbetec_sounds"))
        )
    }

}
