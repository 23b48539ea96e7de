/*
 * Converts banners between the API model and BannerEntity, and sorts a flat banner list into the
 * Banners holder by category. getBanners filters the list once per category slot. Slider and
 * advertisement slots keep every match in order, while game slots keep only the first.
 */
package com.belbetec.playerapp.base.api.model

/**
 * Arguments are positional, so reordering either constructor's parameters would silently swap
 * values of the same type.
 */
fun BannerResponse.toEntity(): BannerEntity {
    return BannerEntity(active, bannerCategory, created, dateFrom, dateTo, imageUrl, imageUrl2, link, orderValue, uuid)
}

fun BannerEntity.toResponse(): BannerResponse {
    return BannerResponse(active, bannerCategory, created, dateFrom, dateTo, imageUrl, imageUrl2, link, orderValue, uuid)
}

/**
 * Exact, case-sensitive string match on the category name; sortedBy is stable and places a null
 * orderValue first, so orderValues [3, null, 1] come out as [null, 1, 3].
 */
private fun List<BannerResponse>.getBannersForCategory(category: BannerCategory): List<BannerResponse> =
    filter { it.bannerCategory == category.categoryName }.sortedBy { it.orderValue }

/**
 * Each game slot takes the lowest orderValue match after any nulls, or null when the category has
 * no banners; the whole list is scanned once per slot.
 */
fun List<BannerResponse>.getBanners(): Banners {
    return Banners(
        homeMenu = getBannersForCategory(BannerCategory.HomeSlider),
        lotteryMenu = getBannersForCategory(BannerCategory.LotterySlider),
        sportsMenu = getBannersForCategory(BannerCategory.SportsSlider),
        lotteryGame = getBannersForCategory(BannerCategory.GameLottery).firstOrNull(),
        kenoGame = getBannersForCategory(BannerCategory.GameKeno).firstOrNull(),
        soccerGame = getBannersForCategory(BannerCategory.GameSports).firstOrNull(),
        soccerSoloGame = getBannersForCategory(BannerCategory.GameSportsSolo).firstOrNull(),
        soccerComboGame = getBannersForCategory(BannerCategory.GameSportsCombo).firstOrNull(),
        soccerBoosterGame = getBannersForCategory(BannerCategory.GameSportsBoost).firstOrNull(),
        regularRouletteGame = getBannersForCategory(BannerCategory.GameRoulette).firstOrNull(),
        miniRouletteGame = getBannersForCategory(BannerCategory.GameMiniRoulette).firstOrNull(),
        advertisement = getBannersForCategory(BannerCategory.GameAdvertisement),
        advertisementSports = getBannersForCategory(BannerCategory.SportsAdvertisement),
        boobool = getBannersForCategory(BannerCategory.GameBoobool).firstOrNull(),
        grandou = getBannersForCategory(BannerCategory.GameGrandou).firstOrNull(),
        tirajMix = getBannersForCategory(BannerCategory.GameTirajMix).firstOrNull(),
        woulib = getBannersForCategory(BannerCategory.GameWoulib).firstOrNull(),
        slots = getBannersForCategory(BannerCategory.GameSlots).firstOrNull(),
        hilo = getBannersForCategory(BannerCategory.GameHiLo).firstOrNull(),
        mines = getBannersForCategory(BannerCategory.GameMines).firstOrNull(),
        poker = getBannersForCategory(BannerCategory.GamePoker).firstOrNull(),
        bingo = getBannersForCategory(BannerCategory.GameBingo).firstOrNull(),
    )
}
