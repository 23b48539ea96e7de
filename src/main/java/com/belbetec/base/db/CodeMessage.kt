/*
 * Moshi model of a message code with optional params.
 */
package com.belbetec.base.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeMessage(
    val code: String,
    val params: NotificationParams?
)
