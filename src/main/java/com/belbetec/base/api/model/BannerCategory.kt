/*
 * Maps banner category strings to enum constants.
 */
package com.belbetec.base.api.model

import com.belbetec.base.orElse

enum class BannerCategory(val categoryName: String) {
    Splash("SPLASH"),
    HomeSlider("HOME_SLIDER"),
    LotterySlider("LOTTERY_SLIDER"),
    GameKeno("GAME_KENO"),
    GameLottery("GAME_LOTTERY"),
    GameRoulette("GAME_ROULETTE"),
    GameMiniRoulette("GAME_MINI_ROULETTE"),
    GameAdvertisement("GAME_ADVERTISEMENT"),
    Unknown("");

    companion object {
        /**
         * Looks for the constant whose categoryName equals the name exactly, case included. A
         * missed lookup, such as a null name, gives null, which is passed to orElse with Unknown.
         */
        fun fromCategoryName(name: String?): BannerCategory? =
                BannerCategory.values().find { it.categoryName == name }.orElse(BannerCategory.Unknown)
    }
}
