package com.belbetec.playerapp.base.config

import com.belbetec.common.R
import com.belbetec.common.config.SliderItem

/**
 * Menu banner lists may be empty. A null boobool is allowed, but soccerGame must always have a
 * background.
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
     * parameters would silently move banners between menus. Only DefaultForPlayer puts a static
     * banner in homeMenu.
     */
    companion object {
        // default values
        val DefaultNameLottery = R.string.nav_menu_loto
        val DefaultNameKeno = R.string.nav_menu_keno
        val DefaultNameDiceRoll = R.string.nav_menu_dice_roll
        val DefaultNameSports = R.string.nav_menu_soccer
        val DefaultNameSportsSolo = R.string.nav_menu_soccer_solo
        val DefaultNameSportsCombo = R.string.nav_menu_soccer_combo
        val DefaultNameSportsBooster = R.string.nav_menu_soccer_booster
        val DefaultNameRegularRoulette = R.string.nav_menu_roulette_regular
        val DefaultNameMiniRoulette = R.string.nav_menu_roulette_mini
        val DefaultNameBoobool = R.string.nav_menu_boobool
        val DefaultNameBigSix = R.string.nav_menu_bigsix
        /**
         * Uses the same nav_menu_mines resource as DefaultNameMines, so both show the same label.
         */
        val DefaultNameMinesSocial = R.string.nav_menu_mines
        /**
         * Comes from the playerapp base module's R, not the imported common R.
         */
        val DefaultNamePromo = com.belbetec.playerapp.base.R.string.home_screen_promo_button
        val DefaultNameTirajMix = R.string.nav_menu_tiraj_mix
        val DefaultNameTirajPlus = R.string.nav_menu_tiraj_plus
        val DefaultNameWoulib = R.string.nav_menu_woulib
        val DefaultNameSlots = R.string.nav_menu_slots
        val DefaultNameHilo = R.string.nav_menu_hilo
        val DefaultNameMines = R.string.nav_menu_mines
        val DefaultNamePoker = R.string.nav_menu_poker
        val DefaultNameBingo = R.string.nav_menu_bingo
        // default values
        val DefaultForPaperSale =
            TabPlayBanners(
                listOf(),
                listOf(),
                listOf(),
                soccerGame = GameButtonBackground.FromName(DefaultNameSports),
                listOf(),
                listOf(),
                GameButtonBackground.FromName(DefaultNameBoobool),
            )
        // default values with banners set
        val DefaultForPlayer =
            TabPlayBanners(
                listOf(SliderItem.StaticBanner(R.drawable.static_banner)),
                listOf(),
                listOf(),
                soccerGame = GameButtonBackground.FromName(DefaultNameSports),
                listOf(),
                listOf(),
                GameButtonBackground.FromName(DefaultNameBoobool),
            )
    }
}
