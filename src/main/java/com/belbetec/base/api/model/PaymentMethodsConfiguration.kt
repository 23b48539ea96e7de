/*
 * Holds optional on/off flags for four payment methods, each of them nullable; allEnabledConfig is
 * a preset where every method is enabled.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsConfiguration(
  val belbetec: Config?,
  val moncash: Config?,
  val hpay: Config?,
  val nupeye: Config?
) {
  @JsonClass(generateAdapter = true)
  data class Config(
    val enabled: Boolean?
  )

  companion object {
    /**
     * In this preset all four configs are non-null and have enabled set to true.
     */
    val allEnabledConfig = PaymentMethodsConfiguration(
      belbetec = Config(true),
      moncash = Config(true),
      hpay = Config(true),
      nupeye = Config(true)
    )
  }
}
