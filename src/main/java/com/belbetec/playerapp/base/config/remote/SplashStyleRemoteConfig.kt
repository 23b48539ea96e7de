/*
 * Holds splash screen styling values, marked for both Moshi code generation and
 * kotlinx.serialization; every property is nullable and defaults to null.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class SplashStyleRemoteConfig(
    val backgroundColors: List<String?>? = null,
    val backgroundColorStops: List<Float?>? = null,
    val logoColor: String? = null,
    val splashScreenTimeOutMs: Int? = null,
    val colorAnimationDuration: Int? = null
)
