/*
 * Pairs a required code string with optional NotificationParams for Moshi JSON mapping.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeMessage(
    val code: String,
    val params: NotificationParams?
)
