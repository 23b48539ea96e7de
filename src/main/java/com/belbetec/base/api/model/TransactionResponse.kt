/*
 * Models one transaction as read from JSON through Moshi. Amounts, creation time, id and type are
 * required, while the parties, status, gateway and metadata may be null. The nested Metadata is
 * Parcelable, so it can travel alone in Android bundles.
 */
package com.belbetec.base.api.model

import android.os.Parcelable
import com.belbetec.base.api.model.app.PaymentGateway
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
data class TransactionResponse(
  val amount: BalanceResponse,
  val balanceAfter: BalanceResponse,
  val created: Date,
  val id: Long,
  val from: UserDetailsResponse?,
  val to: UserDetailsResponse?,
  val transactionType: Type,
  val transactionStatus: TransactionStatus?,
  val paymentGateway: PaymentGateway?,
  val metadata: Metadata?
) {

  /**
   * Because this type is non-null in the model, the generated adapter rejects a null or missing
   * value.
   */
  enum class Type {
    UNKNOWN, PROMOTION, ROYALTY, POINT_PURCHASE, POINT_TRANSFER, CURRENCY_CONVERSION, BET, WIN, WITHDRAW, BONUS
  }

  enum class TransactionStatus {
    SUCCESS, ERROR, ROLLBACK
  }

  @Parcelize
  @JsonClass(generateAdapter = true)
  data class Metadata(val type: Type?, val referenceId: String?) : Parcelable {
    enum class Type {
      LOTTERY, KENO, ROULETTE, MINI_ROULETTE
    }
  }

}
