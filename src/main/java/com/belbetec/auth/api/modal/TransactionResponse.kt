/*
 * Transaction record returned by the API, carrying the amount and balance after the transaction,
 * creation time, id and optional sender and receiver details. It also holds the transaction type,
 * optional status, payment gateway and metadata.
 */
package com.belbetec.auth.api.modal

import android.os.Parcelable
import com.belbetec.common.api.model.MetadataTransactionType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
data class TransactionResponse(
    val requestUuid: String?,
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
     * Parcelable, so metadata can travel in Android bundles; both its type and referenceId may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Metadata(
        val type: MetadataTransactionType?,
        val referenceId: String?
    ) : Parcelable

    enum class Type {
        UNKNOWN, PROMOTION, ROYALTY, POINT_PURCHASE, POINT_TRANSFER, CURRENCY_CONVERSION, BET, WIN, WITHDRAW,
        BONUS, CASH_OUT, REFUND
    }

    /**
     * transactionStatus is nullable, so a response may carry none of these values.
     */
    enum class TransactionStatus {
        SUCCESS, ERROR, ROLLBACK
    }
}
