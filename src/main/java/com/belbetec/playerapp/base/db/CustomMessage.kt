/*
 * Optional title and body strings, mapped to and from JSON by Moshi.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomMessage(
    val title: String?,
    val body: String?
)
