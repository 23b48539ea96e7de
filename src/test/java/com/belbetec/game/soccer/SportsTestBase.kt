package com.belbetec.game.soccer

import android.content.Context
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.playerapp.base.util.KeyboardListener
import org.junit.Before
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
        // The tests bet at the odds they read: the stand-in's odds stay where they are.
        server.state.sportsOdds.moving = false
        loadKoinModules(listOf(moduleSports, appModule))
        signIn()
    }

    /** The player's money on the stand-in server. */
    protected val player get() = server.state.players.getValue(PHONE)
}
