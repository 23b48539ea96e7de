package com.belbetec.base.api.model.app

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.R
import com.belbetec.base.api.model.BalanceResponse
import com.belbetec.base.api.model.NameContainer
import com.belbetec.base.api.model.TransactionResponse
import java.util.Date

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
     * Fields are written in the exact order that Creator reads them back. Reordering, adding or
     * removing a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Each nullable field is preceded by an int flag: 0 means absent, 1 means the value
        // follows.
        if (paymentTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentTransactionId)
        }
        parcel.writeSerializable(date)
        parcel.writeSerializable(onlyDate)
        // Enums are stored by name and restored with valueOf. Renaming a constant makes that read
        // throw.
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
        // The two BalanceResponse values are written inline with no null flag or class name, so
        // neither may be null. Creator reads them back through BalanceResponse.CREATOR directly.
        amount.writeToParcel(parcel, flags)
        balance.writeToParcel(parcel, flags)
        parcel.writeString(currency.name)
        // writeParcelable records null and the class name itself, so these two fields need no flag
        // of their own.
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

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }

}
