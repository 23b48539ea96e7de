/*
 * Response holding optional print data and a list of receipts, each with an id, a checkout id, an
 * optional number and a BigDecimal amount.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class CreateReceiptsResponse(
    public val printData: String?,
    public val receipts: List<Receipt>,
) {
  @JsonClass(generateAdapter = true)
  public data class Receipt(
      public val id: Int,
      public val checkoutId: Int,
      public val receiptNumber: String?,
      public val amount: BigDecimal,
  )
}
