/*
 * Holds two required non-null strings, pushId and appVersion, with a generated Moshi adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushServiceParamsRequest(
    val pushId: String,
    val appVersion: String,
)
