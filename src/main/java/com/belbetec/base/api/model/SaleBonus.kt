/*
 * Holds nullable player and retailer bonus amounts that default to zero, usable as a Parcelable
 * and from JSON.
 */
package com.belbetec.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SaleBonus(
  val playerBonus: BigDecimal? = BigDecimal.ZERO,
  val retailerBonus: BigDecimal? = BigDecimal.ZERO
) : Parcelable
