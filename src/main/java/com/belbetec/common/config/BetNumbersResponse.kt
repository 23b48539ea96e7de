/*
 * Three nullable number strings read from JSON by Moshi, and Serializable for Java serialization.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BetNumbersResponse(
    val firstNumber: String?,
    val secondNumber: String?,
    val thirdNumber: String?
) : Serializable
