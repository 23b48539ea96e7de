package com.belbetec.game.soccer

import android.content.Context
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.playerapp.base.util.KeyboardListener
import org.junit.Before
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Sports as the app joins it: the data set-up of [DataTestBase] (auth, API, database, moduleBase
 * with the sports sound manager, the stand-in server), then moduleSports and what PlayerApp's
 * module gives it (the keyboard listener, the my-bets launcher, here recording the lists asked for,
 * the recommendation settings that the screens part's preferences keep, here in memory).
 */
abstract class SportsTestBase : DataTestBase() {

    protected val myBetsOpened = mutableListOf<String>()

    class RecommendationSettings : RecommendationSettingsStorage {
        override var doNotShowRecommendationsLottery = false
        override var doNotShowRecommendationsLotteryReverse = false
        override var doNotShowRecommendationsMarriagePlus = false
        override var doNotShowRecommendationsTirajMix = false
        override var doNotShowRecommendationsLotoFoot = false
    }

    protected val recommendationSettings = RecommendationSettings()

    private val appModule = module {
        single { KeyboardListener() }
        single<RecommendationSettingsStorage> { recommendationSettings }
        factory<SportsMyBetsLauncher> {
            object : SportsMyBetsLauncher {
                override fun openSoccerSoloMyBets(context: Context) { myBetsOpened += "solo" }
                override fun openSoccerComboMyBets(context: Context) { myBetsOpened += "combo" }
                override fun openSoccerBoosterMyBets(context: Context) { myBetsOpened += "booster" }
            }
        }
    }

    @Before
    fun startSports() {
        loadKoinModules(listOf(moduleSports, appModule))
        composeReadsThisKoin()
        signIn()
    }

    /**
     * The screens' MBAppTheme takes its palette provider with koin-compose's koinInject, which
     * reads the Koin of LocalKoinApplication/LocalKoinScope; their defaults are made once per
     * class loader, i.e. from the first test's Koin, which is closed when the next test starts its
     * own. Each test makes them again from its own Koin.
     */
    @OptIn(KoinInternalApi::class)
    private fun composeReadsThisKoin() {
        val holderField = androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }
        listOf<Pair<Any, () -> Any>>(
            LocalKoinApplication to { GlobalContext.get() },
            LocalKoinScope to { GlobalContext.get().scopeRegistry.rootScope },
        ).forEach { (local, value) ->
            val holder = holderField.get(local)
            holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(value))
        }
    }

    /** The player's money on the stand-in server. */
    protected val player get() = server.state.players.getValue(PHONE)
}
