/*
 * Lists what choosing a play-menu entry can lead to: a game, a lottery game, another menu page, a
 * URL or a Boobool package.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.business.BooboolPackage
import com.belbetec.common.config.GameType
import com.belbetec.screen.tab.play.BelbetecGameType

sealed class PlayMenuAction {

    data class NavigateToGame(val game: BelbetecGameType) : PlayMenuAction()

    data class NavigateToLotteryGame(val game: GameType) : PlayMenuAction()

    /**
     * The page is a HomePageName, the same key that HomePagesCreator.createFor turns into items.
     */
    data class NavigateToSubMenu(val name: HomePageName) : PlayMenuAction()

    data class NavigateToUrl(val url: String?) : PlayMenuAction()

    data class NavigateToBoobool(val booboolPackage: BooboolPackage) : PlayMenuAction()
}
