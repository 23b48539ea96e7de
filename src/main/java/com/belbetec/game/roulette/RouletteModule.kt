/*
 * Registers a factory that builds a new roulette view model per request, taking the roulette
 * variant as a parameter supplied when it is resolved.
 */
package com.belbetec.game.roulette

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.core.qualifier.named
import org.koin.dsl.module

val moduleRoulette = module {
    factory { (type: RouletteType) ->
        RouletteViewModel(
            rouletteType = type,
            balancesDataSource = get<BalancesDataSource>(),
            rouletteConfigurationDataSource = get<GameConfigDataSource>(),
            api = get<ApiRepository>(),
            remoteConfigManager = get<RemoteConfigManager>(),
            soundManager = when (type) {
                // Each variant resolves its own named sound manager. The when has no else branch,
                // so it must cover every RouletteType value to compile.
                RouletteType.Regular -> get<BelbetecSoundManagerWithState>(named("koin_sound_manager_full_roulette"))
                RouletteType.Mini -> get<BelbetecSoundManagerWithState>(named("koin_sound_manager_mini_roulette"))
            },
        )
    }
}
