/*
 * Defines the app-side transaction model and turns several response types into it. Each converter
 * maps the response's transaction type onto a Transaction.Type and a Currency, and stores the
 * creation time both as is and cut to local midnight. A Transaction can be written to a Parcel and
 * rebuilt by Creator, which must read the fields in exactly the order writeToParcel writes them.
 * Enum fields travel as their names, so both sides must share the same constants.
 */
package com.belbetec.base.api.model.app

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.R
import com.belbetec.base.api.model.BalanceResponse
import com.belbetec.base.api.model.NameContainer
import com.belbetec.base.api.model.TransactionResponse
import com.belbetec.base.api.model.UserDetailsResponse
import com.belbetec.base.api.model.paper.PSTransactionResponse
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * The date field is the full timestamp, and onlyDate is meant for grouping by day. The response
 * converters set onlyDate to midnight of the same day, but the Long converter sets it to the
 * current time.
 */
data class Transaction(
    val id: Long,
    val paymentTransactionId: Long?,
    val date: Date,
    val onlyDate: Date,
    val type: Type,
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
     * The write order here is the read order in Creator, so any added, removed or reordered field
     * has to change in both places. Nullable enums and metadata get an int flag first (1 present,
     * 0 absent). From and to need no flag because writeParcelable records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (paymentTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentTransactionId)
        }
        parcel.writeSerializable(date)
        parcel.writeSerializable(onlyDate)
        parcel.writeString(type.name)
        if (paymentGateway == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentGateway.name)
        }
        if (transactionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(transactionStatus.name)
        }
        // The two balances are written inline with no flag, so they can never be null, and the
        // reader calls BalanceResponse.CREATOR directly in the same order.
        amount.writeToParcel(parcel, flags)
        balance.writeToParcel(parcel, flags)
        parcel.writeString(currency.name)
        parcel.writeParcelable(from, flags)
        parcel.writeParcelable(to, flags)
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The title is a string resource id for the display label. TRANSFER uses the "from" wording
     * for every transfer.
     */
    enum class Type(val title: Int) {
        WIN(R.string.transaction_type_win),
        BET(R.string.transaction_type_bet),
        WITHDRAW(R.string.transaction_type_withdraw),
        TRANSFER(R.string.transaction_type_transfer_from),
        PROMOTION(R.string.transaction_type_promotion),
        ROYALTY(R.string.transaction_type_royalty),
        POINT_PURCHASE(R.string.transaction_type_point_purchase),
        CURRENCY_CONVERSION(R.string.transaction_type_currency_conversion),
        BONUS(R.string.transaction_type_bonus),
        UNKNOWN(R.string.transaction_type_unknown)
    }

    enum class Currency {
        POINTS, CASH
    }

    /**
     * Reading a missing name throws from the non-null assertion. A name with no matching constant
     * throws from valueOf.
     */
    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Nullable values are preceded by a flag; zero means the value is absent
            return Transaction(
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                Type.valueOf(parcel.readString()!!),
                parcel.readInt().takeIf { it != 0 }?.let { PaymentGateway.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { TransactionResponse.TransactionStatus.valueOf(parcel.readString()!!) },
                BalanceResponse.CREATOR.createFromParcel(parcel),
                BalanceResponse.CREATOR.createFromParcel(parcel),
                Currency.valueOf(parcel.readString()!!),
                parcel.readParcelable(Transaction::class.java.classLoader),
                parcel.readParcelable(Transaction::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { TransactionResponse.Metadata.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Fills the array with nulls, as Parcelable.Creator expects of arrays that are filled
         * later.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The annotation exposes CREATOR as a static field, which Android looks up by reflection
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }

}

/**
 * Picks the first usable form. A null receiver gives "N/A", two non-blank names are joined with a
 * space, and one non-blank name stands alone. Otherwise it falls back to the phone. For example,
 * first name "A" and a blank last name give "A".
 */
val UserDetailsResponse?.displayName: String
    get() = when {
        this == null -> "N/A"
        !this.firstName.isNullOrBlank() && !this.lastName.isNullOrBlank() -> "${this.firstName} ${this.lastName}"
        !this.firstName.isNullOrBlank() -> this.firstName
        !this.lastName.isNullOrBlank() -> this.lastName
        else -> this.phone
    }

/**
 * Always builds a cash BET with lottery metadata and no parties. A null receiver gives 0 for both
 * ids, and a null date becomes the current time. A prize of 1.5 goes into the second component of
 * amount as BigDecimal.valueOf(1.5), and every other component, and the whole balance, is zero.
 */
fun Long?.toTransactionItem(date: Date?, prize: Double?): Transaction? {
    return Transaction(this ?: 0L, this ?: 0L, date ?: Date(), Date(), Transaction.Type.BET, null, null,
        BalanceResponse(BigDecimal(0), BigDecimal.valueOf(prize ?: 0.00), BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0)),
        BalanceResponse(BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0), BigDecimal(0)),
        Transaction.Currency.CASH,  null, null, TransactionResponse.Metadata(
            TransactionResponse.Metadata.Type.LOTTERY, null)
    )
}

/**
 * Unlike the TransactionResponse converter, the type and status arrive as strings. They are parsed
 * with fallbacks, so an unmatched value never aborts the conversion.
 */
fun PSTransactionResponse.toTransactionItem() : Transaction? {

    // Any type name that matches no constant becomes UNKNOWN instead of throwing.
    val tType = try {
        TransactionResponse.Type.valueOf(this.transactionType)
    } catch (ex: IllegalArgumentException) {
        TransactionResponse.Type.UNKNOWN
    }

    // A missing or unmatched status ends as ERROR. The null case is routed through valueOf so that
    // it falls into the same catch.
    val txStatus = try {
        TransactionResponse.TransactionStatus.valueOf(transactionStatus ?: "")
    } catch (ex: IllegalArgumentException) {
        TransactionResponse.TransactionStatus.ERROR
    }

    // Only withdrawals and wins count as cash. Every other type, UNKNOWN included, is treated as
    // points.
    val cType: Transaction.Currency = when (tType) {
        TransactionResponse.Type.WITHDRAW -> Transaction.Currency.CASH
        TransactionResponse.Type.WIN -> Transaction.Currency.CASH
        else -> Transaction.Currency.POINTS
    }

    // The when is used as an expression over an enum, so it must be exhaustive. A new
    // TransactionResponse.Type constant will not compile until it is mapped here.
    val aType: Transaction.Type = when (tType) {
        TransactionResponse.Type.WITHDRAW -> Transaction.Type.WITHDRAW
        TransactionResponse.Type.WIN -> Transaction.Type.WIN
        TransactionResponse.Type.BET -> Transaction.Type.BET
        TransactionResponse.Type.BONUS -> Transaction.Type.BONUS
        TransactionResponse.Type.CURRENCY_CONVERSION -> Transaction.Type.CURRENCY_CONVERSION
        TransactionResponse.Type.POINT_PURCHASE -> Transaction.Type.POINT_PURCHASE
        TransactionResponse.Type.POINT_TRANSFER -> Transaction.Type.TRANSFER
        TransactionResponse.Type.PROMOTION -> Transaction.Type.PROMOTION
        TransactionResponse.Type.ROYALTY -> Transaction.Type.ROYALTY
        TransactionResponse.Type.UNKNOWN -> Transaction.Type.UNKNOWN
    }

    // Day of creation with the time of day cleared
    val calendar = Calendar.getInstance()
    // Calendar.getInstance uses the default time zone, so the cut is at local midnight. For
    // example, 14:35:10.250 becomes 00:00:00.000 of the same local day.
    calendar.time = created
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val truncatedDate = calendar.time

    // No gateway or metadata is set. The amount fills the second and seventh components of amount,
    // every other component is zero, and the balance is all zeros.
    return Transaction(
        id,
        paymentTransactionId,
        created,
        truncatedDate,
        aType,
        null,
        txStatus,
        BalanceResponse(BigDecimal.ZERO, amount, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, amount),
        BalanceResponse(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO),
        cType,
        from,
        to,
        null
    )
}

/**
 * The type is already an enum here, so no fallback parsing is needed. The id is reused as the
 * payment transaction id, and amount, balanceAfter, gateway, status and metadata are passed
 * through unchanged.
 */
fun TransactionResponse.toTransactionItem(): Transaction {

    // This uses the same currency rule as the string-based converter: cash only for WITHDRAW and
    // WIN.
    val cType: Transaction.Currency = when (transactionType) {
        TransactionResponse.Type.WITHDRAW -> Transaction.Currency.CASH
        TransactionResponse.Type.WIN -> Transaction.Currency.CASH
        else -> Transaction.Currency.POINTS
    }

    // This is kept identical to the mapping in the PSTransactionResponse converter, so a change to
    // one should be made to both.
    val aType: Transaction.Type = when (transactionType) {
        TransactionResponse.Type.WITHDRAW -> Transaction.Type.WITHDRAW
        TransactionResponse.Type.WIN -> Transaction.Type.WIN
        TransactionResponse.Type.BET -> Transaction.Type.BET
        TransactionResponse.Type.BONUS -> Transaction.Type.BONUS
        TransactionResponse.Type.CURRENCY_CONVERSION -> Transaction.Type.CURRENCY_CONVERSION
        TransactionResponse.Type.POINT_PURCHASE -> Transaction.Type.POINT_PURCHASE
        TransactionResponse.Type.POINT_TRANSFER -> Transaction.Type.TRANSFER
        TransactionResponse.Type.PROMOTION -> Transaction.Type.PROMOTION
        TransactionResponse.Type.ROYALTY -> Transaction.Type.ROYALTY
        TransactionResponse.Type.UNKNOWN -> Transaction.Type.UNKNOWN
    }

    // Same local-midnight truncation as above, applied to the creation time to fill onlyDate.
    val calendar = Calendar.getInstance()
    calendar.time = created
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val truncatedDate = calendar.time

    return Transaction(
        id,
        id,
        created,
        truncatedDate,
        aType,
        paymentGateway,
        transactionStatus,
        amount,
        balanceAfter,
        cType,
        from,
        to,
        metadata
    )
}
