/*
 * Models the app settings payload: a nullable demo flag, a required payment block, and an optional
 * list of enabled features. Payment holds a minimum withdraw amount, payment methods and
 * currencies, and each currency carries names per language. Feature and PaymentMethod expose known
 * names as constants for callers to compare against parsed values.
 */
package com.belbetec.common.api.model

import com.belbetec.base.util.orTrue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSettingsResponse(
    val demoUser: Boolean?,
    val payment: Payment,
    val features: List<Feature>? = emptyList(),
) {

    @JsonClass(generateAdapter = true)
    data class Payment(
        val minWithdrawAmount: Long?,
        val paymentMethods: List<PaymentMethod>,
        val currencies: List<Currency>? = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class Currency(
        val currency: String,
        val names: List<AppSettingsResponse.Currency.Name>
    ) {
        @JsonClass(generateAdapter = true)
        data class Name(
            val name: String,
            val language: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Feature(
        val name: String,
    ) {
        companion object {
            /**
             * Plain string constants meant to be matched against Feature.name; nothing here
             * restricts name to these values.
             */
            const val Banners = "banners"
            const val TopUp = "topup"
            const val Transfer = "transfer"
        }
    }

    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
        val name: String,
        val order: Int? = null,
        val purchaseEnabled: Boolean? = null,
        val withdrawEnabled: Boolean? = null
    ) {
        /**
         * Computed from purchaseEnabled via orTrue on every access; it is not a constructor
         * parameter.
         */
        val itTopUpEnabled: Boolean
            get() = purchaseEnabled.orTrue()

        fun isWithdrawalEnabled(): Boolean =
            withdrawEnabled.orTrue()

        companion object {
            // These instances set only name, leaving order and both flags null, and data class
            // equality compares all four fields, so a parsed method with an order or a flag set
            // never equals them; compare by name instead.
            val HPay = PaymentMethod("hpay")
            val Moncash = PaymentMethod("moncash")
            val MoncashWeb = PaymentMethod("moncash-web")
            val MoncashApp = PaymentMethod("moncash-app")
            val Nupeye = PaymentMethod("nupeye")
            val Belbetec = PaymentMethod("belbetec")
            val TransferPam = PaymentMethod("transferpam")
            val NatCash = PaymentMethod("natcash")
            val NatCashApp = PaymentMethod("natcash-app")
        }
    }
}
