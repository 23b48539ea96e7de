package com.belbetec.playerapp.base.api

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse

/**
 * Null when the section, its games list or a matching game is absent; the first match wins.
 */
val LotteryConfigurationResponse.marriagePlusConfig: MarriagePlusConfigurationResponse?
    get() = tirajPlus?.games?.firstOrNull { it.game == TirajMixGame.MARRIAGE_PLUS }
