/*
 * Models a payment account reply with required balance data, optional user details and, inside
 * those details, an optional list of payment methods.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.SaleBonus
import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PaymentAccountResponse(
  val userDetails: UserDetails?,

  val balance: BalanceResponse,
  val balanceDetails: BalanceDetailsResponse
) {

  /**
   * paymentMethods is an empty list only when the constructor is called without that argument.
   */
  @JsonClass(generateAdapter = true)
  data class UserDetails(
    val userId: Long,
    val phone: String,
    val firstName: String?,
    val lastName: String?,
    val role: Role?,
    val created: Date,
    val birth: Birthday?,
    val saleBonus: SaleBonus?,
    val royaltyPercentage: Double?,
    val paymentMethods: List<PaymentMethodResponse>? = emptyList()
  )
}
