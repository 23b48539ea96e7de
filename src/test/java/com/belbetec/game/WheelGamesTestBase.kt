package com.belbetec.game

import com.belbetec.auth.AuthTestBase
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.moduleBase
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The wheel and reel games as the app joins them: the auth set-up of [AuthTestBase] (moduleCommon,
 * moduleAuth, the stand-in server), then moduleBase, the game's own module, and what PlayerApp's
 * module gives them (the API, its repository, remote config with its defaults).
 */
abstract class WheelGamesTestBase(private val gameModule: Module) : AuthTestBase() {

    private val appModule = module {
        single<RemoteConfigManager> {
            object : RemoteConfigManager {
                override val config = MutableStateFlow(BelbetecRemoteConfiguration())
            }
        }
        single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
        single { get<BelbetecApiProvider>().api }
        single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    }

    @Before
    fun startGame() {
        loadKoinModules(listOf(moduleBase, appModule, gameModule))
        signIn()
    }

    /** The player's money on the stand-in server. */
    protected val player get() = server.state.players.getValue(PHONE)
}
