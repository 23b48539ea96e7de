package com.belbetec.base.config.remote

/**
 * Defaults apply only when a caller omits an argument.
 */
data class Configuration(
    val paperSaleAgentLogoTintColor: String? = null,
    val gameMultiplierAnimation: GameMultiplierAnimation,
    val numberOfNextDrawCountDownTimers: Long = 1L,
    val enableRouletteTurboButton: Boolean = false
)
