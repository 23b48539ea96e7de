/*
 * Builds the banner set for the play tab from a list of banner responses, which getBanners first
 * groups into per-slot fields. Some slots are mapped to remote slider items or button backgrounds,
 * and several fall back to the player defaults when the server sent nothing for them.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.base.util.orElse
import com.belbetec.common.config.SliderItem
import com.belbetec.playerapp.base.api.model.BannerResponse
import com.belbetec.playerapp.base.api.model.getBanners

private fun createBannersMap(list: List<BannerResponse>) = list.map {
    SliderItem.RemoteBanner(it.bannerUrl, it.link)
}

fun List<BannerResponse>.createBanners(isPlayer: Boolean): TabPlayBanners {
    val banners = getBanners()

    // Only players get a home menu: non-players always get an empty list, and players with no
    // home-menu banners get the default one.
    val menu1 = when {
        isPlayer && banners.homeMenu.isEmpty() -> TabPlayBanners.defaultForPlayer.homeMenu
        isPlayer -> createBannersMap(banners.homeMenu)
        else -> emptyList()
    }
    // The lottery and sports menus have no fallback, so empty input yields an empty list.
    val menu2 = createBannersMap(banners.lotteryMenu)
    val menu3 = createBannersMap(banners.sportsMenu)
    val sports = banners.soccerGame?.bannerUrl?.let {
        GameButtonBackground.FromUrl(it, TabPlayBanners.defaultNameSports)
    }.orElse(TabPlayBanners.defaultForPlayer.soccerGame)
    // An empty advertisement list is replaced by the default advertisements, and the same holds
    // for the sports advertisements below.
    val advertisements = when {
        banners.advertisement.isEmpty() -> TabPlayBanners.defaultForPlayer.advertisements
        else -> createBannersMap(banners.advertisement)
    }
    val advertisementsSports = when {
        banners.advertisementSports.isEmpty() -> TabPlayBanners.defaultForPlayer.advertisementsSports
        else -> createBannersMap(banners.advertisementSports)
    }
    // Unlike the soccer button, this has no default and stays null when the banner or its URL is
    // missing.
    val boobool = banners.boobool?.bannerUrl?.let {
        GameButtonBackground.FromUrl(it, TabPlayBanners.defaultNameBoobool)
    }
    return TabPlayBanners(menu1, menu2, menu3, sports, advertisements, advertisementsSports, boobool)
}
