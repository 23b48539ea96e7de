/*
 * Holds the data returned for a payment request: the target URL plus the fields to submit to it.
 * Both classes can be read by Moshi from JSON and are Java-serializable.
 */
package com.belbetec.base.api.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class HPayPaymentResponse(
    val requestData: RequestData,
    val requestUrl: String
) : Serializable {

    @JsonClass(generateAdapter = true)
    data class RequestData(
        @Json(name = "amount") val amount: BigDecimal,
        @Json(name = "api_id") val apiId: String,
        @Json(name = "currency") val currency: String,
        @Json(name = "fees") val fees: Float,
        @Json(name = "full_name") val fullName: String?,
        @Json(name = "public_key") val publicKey: String,
        @Json(name = "token") val token: String,
        @Json(name = "transaction_id") val transactionId: String,
        @Json(name = "url_cancel") val urlCancel: String,
        @Json(name = "url_success") val urlSuccess: String
    ) : Serializable
}
