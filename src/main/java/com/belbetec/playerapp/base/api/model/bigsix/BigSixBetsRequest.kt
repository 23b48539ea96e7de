/*
 * Request body listing Big Six table bets under one game configuration id and version.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BigSixBetsRequest(

    val gameConfigurationId: Int,

    val gameConfigurationVersion: Int,

    val tables: List<BigSixTableRequest>
)
