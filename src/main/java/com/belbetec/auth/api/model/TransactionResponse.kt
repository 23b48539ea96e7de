package com.belbetec.auth.api.model

import android.os.Parcelable
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.api.model.TransactionType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Transaction details.
 *
 * Either of 'from' or 'to' may be 'null'.
 *
 * @property requestUuid Transaction request UUID
 * @property amount Transaction amount
 * @property balanceAfter Balance after the transaction was applied
 * @property created Transaction created date/time
 * @property id Transaction id
 * @property from User account which will lose money
 * @property to User account which will receive money
 * @property transactionType Kind of transaction
 * @property transactionStatus Status of the transaction execution
 * @property paymentGateway Payment system used (where applicable)
 * @property metadata Extra details of the transaction
 */
@JsonClass(generateAdapter = true)
data class TransactionResponse(
    val requestUuid: String?,
    val amount: BalanceResponse,
    val balanceAfter: BalanceResponse,
    val created: Date,
    val id: Long,
    val from: UserDetailsResponse?,
    val to: UserDetailsResponse?,
    val transactionType: TransactionType,
    val transactionStatus: TransactionStatus?,
    val paymentGateway: PaymentGateway?,
    val metadata: Metadata?
) {
    /**
     * Held in a nullable field, so a missing or null status stays null. Moshi's standard enum
     * adapter rejects any name other than these three, which would fail the whole transaction
     * parse rather than yield null.
     */
    enum class TransactionStatus {
        SUCCESS, ERROR, ROLLBACK
    }

    /**
     * Extended details about the transaction
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Metadata(
        val type: MetadataTransactionType?,
        val referenceId: String?
    ) : Parcelable
}
