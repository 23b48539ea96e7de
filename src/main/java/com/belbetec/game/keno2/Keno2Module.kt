/*
 * Registers the Keno dependencies with Koin. A scope bound to Keno2Activity holds one
 * MyBetsRepository and the three screen view models, and the Keno sound manager is an app-wide
 * single. Because the repository is scoped, Keno2ViewModel and Keno2MyBetsViewModel resolved in
 * the same activity scope get the same instance.
 */
package com.belbetec.game.keno2

import androidx.datastore.core.DataStore
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.keno2.screen.Keno2Activity
import com.belbetec.game.keno2.screen.Keno2MyBetsViewModel
import com.belbetec.game.keno2.screen.Keno2TopBetsViewModel
import com.belbetec.game.keno2.screen.Keno2ViewModel
import com.belbetec.game.keno2.screen.model.MyBetsRepository
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier that separates the Keno sound manager from other BelbetecSoundManagerWithState
 * bindings. The lookup in Keno2ViewModel must use the same name.
 */
private const val KOIN_SOUND_MANAGER_KENO2 = "koin_sound_manager_keno2"

val moduleKeno2 = module {
    scope<Keno2Activity> {
        // Scoped rather than single, so each activity scope gets its own repository, which is
        // released when that scope closes.
        scoped { MyBetsRepository(get<ApiRepository>(), get<BalancesDataSource>()) }

        viewModel {
            Keno2ViewModel(
                get<BalancesDataSource>(),
                get<GameConfigDataSource>(),
                get<ApiRepository>(),
                get<BelbetecSoundManagerWithState>(named(KOIN_SOUND_MANAGER_KENO2)),
                get<MyBetsRepository>(),
                get<StringsProvider>()
            )
        }

        viewModel {
            Keno2MyBetsViewModel(get<MyBetsRepository>())
        }

        viewModel {
            Keno2TopBetsViewModel(get<ApiRepository>(), get<BalancesDataSource>())
        }
    }

    // Declared outside the activity scope, so the sound state outlives any one activity. Its
    // DataStore is resolved by name, so a DataStore under that qualifier must be registered for
    // this single to build.
    single(named(KOIN_SOUND_MANAGER_KENO2)) {
        BelbetecSoundManagerWithState(
            gameType = BelbetecSoundGameType.Keno,
            soundManager = get<BelbetecSoundManager>(),
            dataStore = get(named("koin_data_store_belbetec_sounds"))
        )
    }
}
