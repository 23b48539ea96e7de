/*
 * Turns the server's banner responses into TabPlayBanners, using built-in defaults wherever the
 * grouped banners lack data.
 */
package com.belbetec.base.config

import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.getBanners
import com.belbetec.base.orElse

/**
 * Each banner becomes a remote slider item keeping only its URL and link. Empty input gives an
 * empty list.
 */
private fun List<BannerResponse>.createSliderItems(): List<SliderItem> =
    map { SliderItem.RemoteBanner(it.bannerUrl, it.link) }

fun List<BannerResponse>.createBanners(): TabPlayBanners {
    val allBanners = this.getBanners()
    // Home menu and advertisements fall back to defaults when empty, but the lottery menu does
    // not: an empty lotteryMenu yields an empty slider list.
    return TabPlayBanners(
        if (allBanners.homeMenu.isEmpty()) TabPlayBanners.DefaultForPlayer.homeMenu
        else allBanners.homeMenu.createSliderItems(),
        allBanners.lotteryMenu.createSliderItems(),
        allBanners.lotteryGame?.imageUrl2?.let {
            // Uses imageUrl2 with the game's default banner as placeholder. When the game entry or
            // its imageUrl2 is null, let yields null and the DefaultForPlayer background given to
            // orElse is used.
            GameButtonBackground.FromUrl(
                it,
                TabPlayBanners.DefaultLotteryBanner
            )
        }
            .orElse(TabPlayBanners.DefaultForPlayer.lotteryGame),
        allBanners.kenoGame?.imageUrl2?.let {
            // Keno and both roulette buttons repeat this pattern, each with its own placeholder
            // and fallback.
            GameButtonBackground.FromUrl(
                it,
                TabPlayBanners.DefaultKenoBanner
            )
        }
            .orElse(TabPlayBanners.DefaultForPlayer.kenoGame),
        allBanners.regularRouletteGame?.imageUrl2?.let {
            GameButtonBackground.FromUrl(
                it,
                TabPlayBanners.DefaultRegularRouletteBanner
            )
        }
            .orElse(TabPlayBanners.DefaultForPlayer.regularRouletteGame),
        allBanners.miniRouletteGame?.imageUrl2?.let {
            GameButtonBackground.FromUrl(
                it,
                TabPlayBanners.DefaultMiniRouletteBanner
            )
        }
            .orElse(TabPlayBanners.DefaultForPlayer.miniRouletteGame),
        if (allBanners.advertisement.isEmpty()) TabPlayBanners.DefaultForPlayer.advertisements
        else allBanners.advertisement.createSliderItems(),
    )
}
