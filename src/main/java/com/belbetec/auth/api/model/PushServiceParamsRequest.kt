/*
 * Holds three required non-null strings, none of which has a default value.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushServiceParamsRequest(
        val pushId: String,
        val appVersion: String,
        val applicationName: String
)
