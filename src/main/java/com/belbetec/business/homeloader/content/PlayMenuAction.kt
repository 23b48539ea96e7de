/*
 * Closed set of actions a play menu item can trigger. A when over it must cover all five cases.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.business.BooboolPackage
import com.belbetec.common.config.GameType
import com.belbetec.screen.tab.play.BelbetecGameType

sealed class PlayMenuAction {
    data class NavigateToBoobool(val booboolPackage: BooboolPackage) : PlayMenuAction()
    data class NavigateToGame(val game: BelbetecGameType) : PlayMenuAction()
    data class NavigateToLotteryGame(val game: GameType) : PlayMenuAction()
    /**
     * Opens another HomePageName rather than leaving the home screen.
     */
    data class NavigateToSubMenu(val name: HomePageName) : PlayMenuAction()
    /**
     * The url is nullable, so handlers must cope with null.
     */
    data class NavigateToUrl(val url: String?) : PlayMenuAction()
}
