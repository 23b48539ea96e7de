/*
 * Holds the app's remotely supplied settings as one immutable data class, with a default for every
 * field so an instance built without arguments is still usable.
 */
package com.belbetec.playerapp.base.config.remote

import java.math.BigDecimal

/**
 * Defaults include one countdown timer, a 10000 roulette bet limit, an activeDrawHoursLimit of 24,
 * and nine ascending crash auto-cashout presets from 2 to 1000; homeScreenBackgroundColor is the
 * only nullable field with a non-null default.
 */
data class BelbetecRemoteConfiguration(
    val paperSaleAgentLogoTintColor: String? = null,
    val gameMultiplierAnimation: GameMultiplierAnimation = GameMultiplierAnimation.PULSE,
    val numberOfNextDrawCountDownTimers: Long = 1,
    val enableRouletteTurboButton: Boolean = false,
    val maxRouletteBetsAmount: Int = 10_000,
    val activeDrawHoursLimit: Int = 24,
    val paymentConfig: Map<String, PaymentConfigurationRemoteConfig> = emptyMap(),
    val promoBars: List<PromoBar> = emptyList(),
    val homeScreenBackgroundColor: String? = "#32363b",
    val homeScreenBackgroundImageUrl: String? = null,
    val teamNamesMapping: List<TeamNameMapping> = emptyList(),
    val crashAutoCashoutPresets: List<BigDecimal> = listOf(
        BigDecimal("2"),
        BigDecimal("5"),
        BigDecimal("10"),
        BigDecimal("20"),
        BigDecimal("50"),
        BigDecimal("100"),
        BigDecimal("250"),
        BigDecimal("500"),
        BigDecimal("1000")
    ),
    val promotionSeparatorOnHomePageTitle: Map<String, String>? = null,
    val enableBooboolBanner: Boolean = true,
    val splashScreenSettings: SplashStyleRemoteConfig? = null
)
