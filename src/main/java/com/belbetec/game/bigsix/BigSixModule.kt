/*
 * Registers a Koin view-model factory that builds BigSixViewModel from a caller-supplied
 * BigSixType and dependencies resolved from the container.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val bigSixModule =
    module {
        // The BigSixType comes from the parameters the caller supplies when it requests the view
        // model, not from the container.
        viewModel { (type: BigSixType) ->

            val balancesDataSource: BalancesDataSource = get()
            val gameConfigDataSource: GameConfigDataSource = get()
            val apiRepository: ApiRepository = get()
            val remoteConfigManager: RemoteConfigManager = get()
            // This lookup goes by qualifier, so a sound manager must be registered under exactly
            // this name, and an unnamed definition of the same type will not satisfy it.
            val soundManager: BelbetecSoundManagerWithState = get(
                qualifier = named("koin_sound_manager_big_six")
            )

            BigSixViewModel(
                rouletteType = type,
                balancesDataSource = balancesDataSource,
                rouletteConfigurationDataSource = gameConfigDataSource,
                api = apiRepository,
                remoteConfigManager = remoteConfigManager,
                soundManager = soundManager
            )
        }
    }
