package com.belbetec.playerapp

import com.belbetec.auth.AuthTestBase
import com.belbetec.game.bingo.moduleBingo
import com.belbetec.game.dice_roll.moduleDiceRoll
import com.belbetec.game.dominos.moduleDominoes
import com.belbetec.game.grandou.moduleGrandou
import com.belbetec.game.hilo.moduleHilo
import com.belbetec.game.keno2.moduleKeno2
import com.belbetec.game.lottery.moduleLottery
import com.belbetec.game.marriageplus.moduleMarriagePlus
import com.belbetec.game.mines.mines_social.moduleMinesSocial
import com.belbetec.game.poker.modulePoker
import com.belbetec.game.roulette.moduleRoulette
import com.belbetec.game.slots.moduleSlots
import com.belbetec.game.soccer.moduleSports
import com.belbetec.game.tirajmix.moduleTirajMix
import com.belbetec.game.woulib.moduleCrash
import com.belbetec.papersale.base.modulePaperSale
import com.belbetec.playerapp.base.moduleBase
import com.belbetec.screen.moduleScreen
import org.junit.Before
import org.koin.core.context.loadKoinModules

/**
 * The start part as the app joins it: AuthTestBase's Koin (moduleCommon and moduleAuth, started
 * after the stand-in server), then the other modules that PlayerApp.onCreate starts, whose
 * definitions (modulePlayerApp's session, settings, log-out handler, ...) take the place of the
 * test doubles.
 */
abstract class StartTestBase : AuthTestBase() {

    @Before
    fun startPlayerAppDefinitions() {
        loadKoinModules(
            listOf(
                moduleBase, moduleTirajMix, moduleMarriagePlus, modulePaperSale, modulePlayerApp,
                moduleKeno2, moduleRoulette, moduleSports, moduleCrash, moduleSlots, moduleHilo,
                moduleMinesSocial, modulePoker, moduleBingo, moduleScreen, moduleLottery,
                moduleDominoes, moduleDiceRoll, moduleGrandou,
            )
        )
    }
}
