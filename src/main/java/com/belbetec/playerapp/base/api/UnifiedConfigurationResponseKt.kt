@file:JvmName("UnifiedConfigurationResponseKt")

package com.belbetec.playerapp.base.api

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse

/**
 * Both lookups return null when the section, its games list or a matching game is absent; the
 * first match wins.
 */
val LotteryConfigurationResponse.borletteTirajMixConfig: TirajMixConfigurationResponse?
  get() = tirajMix?.games?.firstOrNull { it.game == TirajMixGame.BORLETTE_MIX }

val LotteryConfigurationResponse.marriagePlusConfig: MarriagePlusConfigurationResponse?
  get() = tirajPlus?.games?.firstOrNull { it.game == TirajMixGame.MARRIAGE_PLUS }
