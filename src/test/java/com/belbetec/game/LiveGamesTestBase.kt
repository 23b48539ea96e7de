package com.belbetec.game

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.moduleBase
import com.belbetec.playerapp.base.util.DownloadUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/**
 * The live games as the app joins them: the auth set-up of [AuthTestBase] (moduleCommon,
 * moduleAuth, the stand-in server), then moduleBase, the game's own module, and what PlayerApp's
 * module gives them (the API and its repository, remote config with its defaults,
 * the download helper that moduleCrash binds). The player is signed in and the balance loaded.
 */
abstract class LiveGamesTestBase(private val gameModule: Module) : AuthTestBase() {

    private val appModule = module {
        single<RemoteConfigManager> {
            object : RemoteConfigManager {
                override val config = MutableStateFlow(BelbetecRemoteConfiguration())
            }
        }
        single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
        single { get<BelbetecApiProvider>().api }
        single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }
        factory { DownloadUtils(context, get<BelbetecApiProvider>().getHttpClient()) }
    }

    @Before
    fun startGame() {
        loadKoinModules(listOf(moduleBase, appModule, gameModule))
        signIn()
        runBlocking { KoinJavaComponent.get<BalancesDataSource>(BalancesDataSource::class.java).reload() }
    }

    /** The player's money on the stand-in server. */
    protected val player get() = server.state.players.getValue(PHONE)

    /**
     * [awaitUntil] while a game screen is on: the composition's clock is paused and moved on one
     * frame per check, so an infinite animation gets one frame each time, not frames without end.
     */
    protected fun ComposeTestRule.awaitOnScreen(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
