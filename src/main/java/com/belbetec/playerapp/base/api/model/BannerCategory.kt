/*
 * Maps banner category strings to enum constants, with Unknown for anything not recognized.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.base.util.orElse

enum class BannerCategory(val categoryName: String) {
    Splash("SPLASH"),

    HomeSlider("HOME_SLIDER"),

    LotterySlider("LOTTERY_SLIDER"),

    SportsSlider("SPORTS_SLIDER"),

    GameSports("GAME_SOCCER"),

    GameSportsSolo("GAME_SOCCER_SOLO"),

    GameSportsCombo("GAME_SOCCER_COMBO"),

    GameSportsBoost("GAME_SOCCER_BOOST"),

    GameLottery("GAME_LOTTERY"),

    GameRoulette("GAME_ROULETTE"),

    GameGrandou("GAME_GRANDOU"),

    GameTirajMix("GAME_TIRAJ_MIX"),

    GameMiniRoulette("GAME_MINI_ROULETTE"),

    GameKeno("GAME_KENO"),

    GameWoulib("GAME_CRASH"),

    GameSlots("GAME_SLOTS"),

    GameHiLo("GAME_HILO"),

    GameMines("GAME_MINES"),

    GamePoker("GAME_POKER"),

    GameBingo("GAME_BINGO"),

    GameAdvertisement("GAME_ADVERTISEMENT"),

    SportsAdvertisement("SPORTS_ADVERTISEMENT"),

    SlotsAdvertisement("SLOTS_ADVERTISEMENT"),

    GameBoobool("GAMES_BOOBOOL_LINK"),

    Unknown("");

    companion object {
        /**
         * Matching is exact and case-sensitive: "HOME_SLIDER" gives HomeSlider, but "home_slider"
         * matches nothing. A null or unmatched name leaves firstOrNull with null, which goes to
         * orElse with Unknown as the argument.
         */
        fun fromCategoryName(name: String?): BannerCategory =
            BannerCategory.values().firstOrNull { it.categoryName == name }.orElse(Unknown)
    }
}
