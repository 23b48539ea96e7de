/*
 * Builds the Koin graph for the dice roll game: a view model, one shared sound manager under a
 * named qualifier, and factories for the message mapper and the session manager. The view model
 * and each session manager resolve the same sound manager through that qualifier, so they share
 * its state.
 */
package com.belbetec.game.dice_roll

import com.belbetec.auth.session.SessionManager
import com.belbetec.game.dice_roll.manager.DiceRollGameSessionManager
import com.belbetec.game.dice_roll.manager.DiceRollGameSessionManagerImpl
import com.belbetec.game.dice_roll.manager.DiceRollMessageMapper
import com.belbetec.game.dice_roll.manager.MyBetsRepository
import com.belbetec.game.dice_roll.screen.DiceRollViewModel
import com.belbetec.playerapp.base.network.NetworkStateObserverImpl
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val KOIN_SOUND_MANAGER_DICE_ROLL= "KOIN_SOUND_MANAGER_DICE_ROLL"

val moduleDiceRoll = module {
    // MyBetsRepository and NetworkStateObserverImpl are built inline rather than resolved, so each
    // view model instance gets its own copies.
    viewModel {
        DiceRollViewModel(
            get(),
            get(), get(),
            get(named(KOIN_SOUND_MANAGER_DICE_ROLL)), get(), MyBetsRepository(get(), get()),
            NetworkStateObserverImpl(androidContext())
        )
    }
    
    // Single scope means one instance per Koin container; it also needs a data store bound under
    // the "koin_data_store_belbetec_sounds" qualifier.
    single(named(KOIN_SOUND_MANAGER_DICE_ROLL)) {
        BelbetecSoundManagerWithState(
            BelbetecSoundGameType.DiceRoll,
            get(),
            get(named("koin_data_store_belbetec_sounds"))
        )
    }
    
    factory { DiceRollMessageMapper(get(), get()) }
    
    // As a factory, every injection creates a new manager, and the user id is read once at that
    // moment, so a profile loaded later is not seen by an existing instance.
    factory<DiceRollGameSessionManager> {
        // The user id is null when no profile is loaded in the current session.
        DiceRollGameSessionManagerImpl(
            get<SessionManager>().session.profile?.userId,
            get(), get(), get(), get(), get(), get(),
            get(named(KOIN_SOUND_MANAGER_DICE_ROLL))
        )
    }
}
