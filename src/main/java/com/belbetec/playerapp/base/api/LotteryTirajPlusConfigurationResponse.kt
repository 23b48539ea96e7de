/*
 * Response with a required list of MarriagePlusConfigurationResponse games and an optional cover
 * image URL, handled by LotteryTirajPlusConfigurationResponseJsonAdapter.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryTirajPlusConfigurationResponse(
    val games: List<MarriagePlusConfigurationResponse>,
    val coverImageUrl: String?
)
