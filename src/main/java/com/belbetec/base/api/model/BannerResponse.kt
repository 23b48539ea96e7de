/*
 * Maps banner data field by field between the response and entity types, and groups a response
 * list into a Banners value. Grouping filters by each category's categoryName and sorts by
 * orderValue, and each game slot keeps only the first banner after sorting.
 */
package com.belbetec.base.api.model

// Convert BannerResponse to BannerEntity
fun BannerResponse.toEntity() = BannerEntity(
    active = active,
    bannerCategory = bannerCategory,
    created = created,
    dateFrom = dateFrom,
    dateTo = dateTo,
    imageUrl = imageUrl,
    imageUrl2 = imageUrl2,
    link = link,
    orderValue = orderValue,
    uuid = uuid
)

/**
 * Reverse of toEntity: copies the same ten fields back, so a field added to one mapping must be
 * added to the other too.
 */
fun BannerEntity.toResponse() = BannerResponse(
    active = active,
    bannerCategory = bannerCategory,
    created = created,
    dateFrom = dateFrom,
    dateTo = dateTo,
    imageUrl = imageUrl,
    imageUrl2 = imageUrl2,
    link = link,
    orderValue = orderValue,
    uuid = uuid
)

// Extension function to group banners by category, each sorted by order value
fun List<BannerResponse>.getBanners(): Banners {
    fun getBannersForCategory(category: BannerCategory): List<BannerResponse> {
        val categoryName = category.categoryName
        // sortedBy on nullable Int places null orderValue first and keeps input order among ties,
        // so orderValues 2, null, 1 come out as null, 1, 2.
        return this.filter { it.bannerCategory == categoryName }
            .sortedBy { it.orderValue }
    }

    // firstOrNull gives null when a game category has no banners, so those slots stay empty
    // instead of throwing.
    return Banners(
        homeMenu = getBannersForCategory(BannerCategory.HomeSlider),
        lotteryMenu = getBannersForCategory(BannerCategory.LotterySlider),
        lotteryGame = getBannersForCategory(BannerCategory.GameLottery).firstOrNull(),
        kenoGame = getBannersForCategory(BannerCategory.GameKeno).firstOrNull(),
        regularRouletteGame = getBannersForCategory(BannerCategory.GameRoulette).firstOrNull(),
        miniRouletteGame = getBannersForCategory(BannerCategory.GameMiniRoulette).firstOrNull(),
        advertisement = getBannersForCategory(BannerCategory.GameAdvertisement)
    )
}
