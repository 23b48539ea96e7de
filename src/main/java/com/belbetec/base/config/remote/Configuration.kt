/*
 * Holds the remote-tunable display and game settings as one immutable value that callers read.
 */
package com.belbetec.base.config.remote

import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

data class Configuration(
    val paperSaleAgentLogoTintColor: String? = null,
    val gameMultiplierAnimation: GameMultiplierAnimation,
    val numberOfNextDrawCountDownTimers: Long = 1L,
    val enableRouletteTurboButton: Boolean = false
)
