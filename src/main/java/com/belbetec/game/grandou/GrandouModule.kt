/*
 * Registers the Koin definitions for the Grandou game screen. Each request for a GrandouViewModel
 * gets balances, game configuration, the API repository and a named sound manager from the
 * container, plus a my-bets repository and mapper that are built inline. The sound manager is a
 * single instance under its own qualifier, which keeps it apart from any other
 * BelbetecSoundManagerWithState binding.
 */
package com.belbetec.game.grandou

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.game.grandou.model.GrandouMyBetsMapper
import com.belbetec.game.grandou.model.GrandouMyBetsRepository
import com.belbetec.game.grandou.view.GrandouViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both the single definition and the view model's lookup use this qualifier, so they must stay in
 * sync or resolution fails at runtime.
 */
private const val GRANDOU_SOUND_MANAGER = "GRANDOU_SOUND_MANAGER"

val moduleGrandou = module {
    viewModel { _ ->
        GrandouViewModel(
            balancesDataSource = get<BalancesDataSource>(),
            gameConfigurationDataSource = get<GameConfigDataSource>(),
            apiRepository = get<ApiRepository>(),
            soundManager = get<BelbetecSoundManagerWithState>(named(GRANDOU_SOUND_MANAGER)),
            myBetsRepository = GrandouMyBetsRepository(
                apiRepository = get<ApiRepository>(),
                mapper = GrandouMyBetsMapper(get<BalancesDataSource>())
            )
        )
    }

    single(named(GRANDOU_SOUND_MANAGER)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.BigSix,
            soundManager = get<BelbetecSoundManager>(),
            dataStore = get(named("koin_data_store_belbetec_sounds")),
        )
    }
}
