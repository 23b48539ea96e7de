/*
 * Holds the banner content for the play tab: slider lists for the home menu, lottery menu and
 * advertisements, plus a background for each of the four game buttons. The companion supplies
 * drawable defaults for those buttons and two ready-made presets built from them.
 */
package com.belbetec.base.config

import com.belbetec.base.R

data class TabPlayBanners(
    val homeMenu: List<SliderItem>,
    val lotteryMenu: List<SliderItem>,
    val lotteryGame: GameButtonBackground,
    val kenoGame: GameButtonBackground,
    val regularRouletteGame: GameButtonBackground,
    val miniRouletteGame: GameButtonBackground,
    val advertisements: List<SliderItem>
) {
    companion object {
        val DefaultLotteryBanner = R.drawable.game_lottery_rectangle
        val DefaultKenoBanner = R.drawable.game_keno_rectangle
        val DefaultRegularRouletteBanner = R.drawable.game_full_roulette_rectangle
        val DefaultMiniRouletteBanner = R.drawable.game_mini_roulette_rectangle

        /**
         * Preset with all three slider lists empty, so only the button backgrounds carry content.
         */
        val DefaultForPaperSale = TabPlayBanners(
            emptyList(), emptyList(),
            GameButtonBackground.FromResource(DefaultLotteryBanner),
            GameButtonBackground.FromResource(DefaultKenoBanner),
            GameButtonBackground.FromResource(DefaultRegularRouletteBanner),
            GameButtonBackground.FromResource(DefaultMiniRouletteBanner),
            emptyList()
        )

        /**
         * Differs from the paper-sale preset only by one static banner in the home menu list.
         */
        val DefaultForPlayer = TabPlayBanners(
            listOf(SliderItem.StaticBanner(R.drawable.static_banner)), emptyList(),
            GameButtonBackground.FromResource(DefaultLotteryBanner),
            GameButtonBackground.FromResource(DefaultKenoBanner),
            GameButtonBackground.FromResource(DefaultRegularRouletteBanner),
            GameButtonBackground.FromResource(DefaultMiniRouletteBanner),
            emptyList()
        )
    }
}
