/*
 * Top-level lottery configuration, with one nullable section for each lottery type.
 */
package com.belbetec.playerapp.base.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryConfigurationResponse(
    val solo: LotterySoloConfigurationResponse?,
    val tirajMix: LotteryTirajMixConfigurationResponse?,
    val tirajPlus: LotteryTirajPlusConfigurationResponse?
)
