/*
 * Holds a bet's acceptance flag, an optional reason text and a uuid for JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutBetResponse(
        val accepted: Boolean,
        val reason: String?,
        val uuid: String)
