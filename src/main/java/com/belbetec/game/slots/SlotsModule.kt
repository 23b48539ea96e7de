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
 * Both single definitions and the view model lookup use these qualifier strings, so they must
 * match exactly or Koin cannot resolve the sound manager.
 */
private const val KOIN_SOUND_MANAGER_SLOTS_SLOT_3 = "koin_sound_manager_slots_slot3"
private const val KOIN_SOUND_MANAGER_SLOTS_SLOT_4 = "koin_sound_manager_slots_slot4"

val moduleSlots = module {

    // factory builds a new SpritesLoader for every view model instead of sharing one.
    factory {
        SpritesLoader(
            context = androidContext(),
            httpClient = get<BelbetecApiProvider>().httpClient
        )
    }

    // Parameters arrive as one Pair: the player id first, then the slot game type.
    viewModel { (params: Pair<String, SlotsGameType>) ->
        val (playerId, slotsGameType) = params

        // Each slot type has its own sound manager; anything other than SLOT_4 uses the slot 3 one
        val soundManagerQualifierName = when (params.second) {
            SlotsGameType.SLOT_4 -> KOIN_SOUND_MANAGER_SLOTS_SLOT_4
            else -> KOIN_SOUND_MANAGER_SLOTS_SLOT_3
        }

        SlotsViewModel(
            playerId = playerId,
            slotsGameType = slotsGameType,
            assetsProvider = get(),
            resourcesProvider = get(),
            balancesDataSource = get(),
            gameConfigDataSource = get(),
            belbetecSoundManager = get(named(soundManagerQualifierName)),
            apiRepository = get(),
            spritesLoader = get(),
            downloadUtils = get()
        )
    }

    // single keeps one sound manager per slot type, shared by every view model of that type; both
    // read the same sounds data store.
    single(named(KOIN_SOUND_MANAGER_SLOTS_SLOT_3)) {
        BelbetecSoundManagerWithState(
            belbetecSoundGameType = BelbetecSoundGameType.Slot3,
            belbetecSoundManager = get(),
            dataStore = get(named("koin_data_store_belbetec_sounds"))
        )
    }

    single(named(KOIN_SOUND_MANAGER_SLOTS_SLOT_4)) {
        BelbetecSoundManagerWithState(
            belbetecSoundGameType = BelbetecSoundGameType.Slot4,
            belbetecSoundManager = get(),
            dataStore = get(named("koin_data_store_belbetec_sounds"))
        )
    }

}
