/*
 * Picks the Borlette mix entry out of a lottery configuration's tirajMix games.
 */
@file:JvmName("UnifiedConfigurationResponseKt")

package com.belbetec.playerapp.base.api

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse

/**
 * The result is null when tirajMix or games is null or when no game matches; find returns the
 * first match.
 */
val LotteryConfigurationResponse.borletteTirajMixConfig: TirajMixConfigurationResponse?
  get() = tirajMix?.games?.find { it.game == TirajMixGame.BORLETTE_MIX }
