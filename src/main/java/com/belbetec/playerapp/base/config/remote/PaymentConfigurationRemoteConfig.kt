/*
 * Carries an optional top-up USSD code for one payment configuration.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentConfigurationRemoteConfig(
    val topUpUssdCode: String?
)
