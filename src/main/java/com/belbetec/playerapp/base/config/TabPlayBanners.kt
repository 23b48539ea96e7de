/*
 * Holds the banner lists and game-button backgrounds shown on the play tab, along with the string
 * resources used as default game names and two prebuilt instances. The two defaults, for paper
 * sale and for player, share the same soccer and boobool buttons. They differ only in homeMenu,
 * which is empty for paper sale and holds one static banner for player.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.R
import com.belbetec.common.config.SliderItem

/**
 * Every list may be empty, as in the defaults. soccerGame must always be given, while boobool is
 * nullable even though both defaults set it.
 */
data class TabPlayBanners(
    val homeMenu: List<SliderItem>,
    val lotteryMenu: List<SliderItem>,
    val sportsMenu: List<SliderItem>,
    val soccerGame: GameButtonBackground,
    val advertisements: List<SliderItem>,
    val advertisementsSports: List<SliderItem>,
    val boobool: GameButtonBackground?,
) {
    /**
     * The defaults below pass most arguments by position, so reordering the constructor's list
     * parameters would silently move banners between menus. Only defaultForPlayer puts a static
     * banner in homeMenu.
     */
    companion object {
        // default values
        val defaultNameLottery = R.string.nav_menu_loto
        val defaultNameKeno = R.string.nav_menu_keno
        val defaultNameDiceRoll = R.string.nav_menu_dice_roll
        /**
         * Both defaults build their required soccerGame background from this name through
         * GameButtonBackground.FromName.
         */
        val defaultNameSports = R.string.nav_menu_soccer
        val defaultNameSportsSolo = R.string.nav_menu_soccer_solo
        val defaultNameSportsCombo = R.string.nav_menu_soccer_combo
        val defaultNameSportsBooster = R.string.nav_menu_soccer_booster
        val defaultNameRegularRoulette = R.string.nav_menu_roulette_regular
        val defaultNameMiniRoulette = R.string.nav_menu_roulette_mini
        /**
         * Both defaults use this name for the boobool button, so neither of them leaves boobool
         * null.
         */
        val defaultNameBoobool = R.string.nav_menu_boobool
        val defaultNameBigSix = R.string.nav_menu_bigsix
        /**
         * Uses the same nav_menu_mines resource as defaultNameMines, so both show the same label.
         */
        val defaultNameMinesSocial = R.string.nav_menu_mines
        /**
         * Unlike the other names, this one comes from the playerapp base module's R rather than
         * the common R imported above.
         */
        val defaultNamePromo = com.belbetec.playerapp.base.R.string.home_screen_promo_button
        val defaultNameTirajMix = R.string.nav_menu_tiraj_mix
        val defaultNameTirajPlus = R.string.nav_menu_tiraj_plus
        val defaultNameWoulib = R.string.nav_menu_woulib
        val defaultNameSlots = R.string.nav_menu_slots
        val defaultNameHilo = R.string.nav_menu_hilo
        val defaultNameMines = R.string.nav_menu_mines
        val defaultNamePoker = R.string.nav_menu_poker
        val defaultNameBingo = R.string.nav_menu_bingo
        // default values
        val defaultForPaperSale =
            TabPlayBanners(
                listOf(),
                listOf(),
                listOf(),
                soccerGame = GameButtonBackground.FromName(defaultNameSports),
                listOf(),
                listOf(),
                GameButtonBackground.FromName(defaultNameBoobool),
            )
        // default values with banners set
        val defaultForPlayer =
            TabPlayBanners(
                listOf(SliderItem.StaticBanner(R.drawable.static_banner)),
                listOf(),
                listOf(),
                soccerGame = GameButtonBackground.FromName(defaultNameSports),
                listOf(),
                listOf(),
                GameButtonBackground.FromName(defaultNameBoobool),
            )
    }
}
