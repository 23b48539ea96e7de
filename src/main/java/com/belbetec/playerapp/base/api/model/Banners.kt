/*
 * Groups banners from the API by where they show: lists for the home, lottery and sports menus and
 * for advertisements, plus at most one banner per game.
 */
package com.belbetec.playerapp.base.api.model

/**
 * Game fields are nullable, so a game may have no banner; list fields are never null but may be
 * empty.
 */
data class Banners(
    val homeMenu: List<BannerResponse>,
    val lotteryMenu: List<BannerResponse>,
    val sportsMenu: List<BannerResponse>,

    val lotteryGame: BannerResponse?,
    val kenoGame: BannerResponse?,
    val soccerGame: BannerResponse?,
    val soccerSoloGame: BannerResponse?,
    val soccerComboGame: BannerResponse?,
    val soccerBoosterGame: BannerResponse?,
    val regularRouletteGame: BannerResponse?,
    val miniRouletteGame: BannerResponse?,

    val advertisement: List<BannerResponse>,
    val advertisementSports: List<BannerResponse>,

    val boobool: BannerResponse?,
    val grandou: BannerResponse?,
    val tirajMix: BannerResponse?,
    val woulib: BannerResponse?,
    val slots: BannerResponse?,
    val hilo: BannerResponse?,
    val mines: BannerResponse?,
    val poker: BannerResponse?,
    val bingo: BannerResponse?,
)
