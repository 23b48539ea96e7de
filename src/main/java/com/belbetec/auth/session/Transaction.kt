/*
 * Defines the parcelable model of a single account transaction that screens can pass between each
 * other. It holds identifiers, the full timestamp and a day-only date, a type with a display
 * title, amount and balance figures, a currency, and optional parties and metadata.
 */
package com.belbetec.auth.session

import android.os.Parcelable
import androidx.annotation.StringRes
import com.belbetec.auth.R
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Transaction(
    val id: Long,
    val requestUuid: String?,
    val paymentTransactionId: Long?,
    val date: Date,
    val onlyDate: Date,
    val type: TransactionType,
    val paymentGateway: PaymentGateway?,
    val transactionStatus: TransactionResponse.TransactionStatus?,
    val amount: BalanceResponse,
    val balance: BalanceResponse,
    val currency: Currency,
    val from: NameContainer?,
    val to: NameContainer?,
    val metadata: TransactionResponse.Metadata?
) : Parcelable {

    /**
     * The response mapper picks CASH for withdraw, win and cash-out types, and POINTS for every
     * other type.
     */
    enum class Currency {
        POINTS, CASH
    }

    /**
     * Each type carries the string resource id of its display title, and TRANSFER uses the
     * transfer-from title.
     */
    enum class TransactionType(@StringRes val title: Int) {
        WIN(R.string.transaction_type_win),
        BET(R.string.transaction_type_bet),
        WITHDRAW(R.string.transaction_type_withdraw),
        TRANSFER(R.string.transaction_type_transfer_from),
        PROMOTION(R.string.transaction_type_promotion),
        ROYALTY(R.string.transaction_type_royalty),
        POINT_PURCHASE(R.string.transaction_type_point_purchase),
        CURRENCY_CONVERSION(R.string.transaction_type_currency_conversion),
        BONUS(R.string.transaction_type_bonus),
        CASH_OUT(R.string.transaction_type_cash_out),
        REFUND(R.string.transaction_type_refund),
        UNKNOWN(R.string.transaction_type_unknown)
    }
}
