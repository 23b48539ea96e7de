/*
 * Holds banners grouped per screen: lists for sliders and advertisements, and at most one banner
 * per game.
 */
package com.belbetec.base.api.model

data class Banners(
    val homeMenu: List<BannerResponse>,
    val lotteryMenu: List<BannerResponse>,
    val lotteryGame: BannerResponse?,
    val kenoGame: BannerResponse?,
    val regularRouletteGame: BannerResponse?,
    val miniRouletteGame: BannerResponse?,
    val advertisement: List<BannerResponse>
)
