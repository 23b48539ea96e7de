/*
 * Model holding one required paymentUrl string; it is also Java Serializable.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class TransferPamPaymentResponse(
        val paymentUrl: String
) : Serializable
