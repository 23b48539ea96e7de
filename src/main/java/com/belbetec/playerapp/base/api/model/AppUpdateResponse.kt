/*
 * Holds an app update's name, version and url; Moshi generates its JSON adapter.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppUpdateResponse(
    val name: String,
    val version: String,
    val url: String
)
