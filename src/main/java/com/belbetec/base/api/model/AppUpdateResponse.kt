/*
 * Describes an available app update by name, version and download location.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppUpdateResponse(
    val name: String,
    val version: String,
    val url: String,
)
