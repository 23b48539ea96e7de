/*
 * Describes the wager limits for one currency, decoded from JSON through a Moshi-generated adapter
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, since the parcel
 * holds no field names. DefaultWagerConfiguration gives fixed fallback limits, and
 * configForCurrency picks the entry for a CurrencyViewCurrency from a list or falls back to that
 * default.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.belbetec.common.config

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Locale

/**
 * Only currency is non-null, so JSON that lacks any other field still decodes, with that field
 * left null.
 */
@JsonClass(generateAdapter = true)
data class WagerConfigurationResponse(
    val currency: String,
    val minBet: BigDecimal?,
    val maxBet: BigDecimal?,
    val defaultWager: BigDecimal?,
    val defaultWager2: BigDecimal?,
    val wagersAllowed: List<BigDecimal>?,
    val payoutLimit: BigDecimal?,
    val maximumPrize: Int?,
    val presetWagers: List<Int>?,
    val defaultPresetWager: Int?,
    val minComboBet: Int?,
    val maxComboBet: Int?,
    val comboPayoutLimit: BigDecimal?,
    val maxBetPerCombination: BigDecimal?,
    val maxBetPerCombinationAndUser: BigDecimal?,
    val maxBetPerCombinationAndReceipt: BigDecimal?
) : Parcelable {

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fields are written in declaration order. Adding, removing or reordering a field
        // means changing both this method and Creator.createFromParcel, or every later read will
        // be misaligned.
        dest.writeString(currency)
        // writeSerializable can itself record a null BigDecimal, so these fields need no separate
        // presence flag.
        dest.writeSerializable(minBet)
        dest.writeSerializable(maxBet)
        dest.writeSerializable(defaultWager)
        dest.writeSerializable(defaultWager2)

        if (wagersAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count follows the flag. For a two-element list the parcel holds 1, 2,
            // then the two serialized values.
            dest.writeInt(wagersAllowed.size)
            wagersAllowed.forEach { dest.writeSerializable(it) }
        }

        dest.writeSerializable(payoutLimit)

        if (maximumPrize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maximumPrize)
        }

        if (presetWagers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(presetWagers.size)
            presetWagers.forEach { dest.writeInt(it) }
        }

        if (defaultPresetWager == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultPresetWager)
        }

        if (minComboBet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minComboBet)
        }

        if (maxComboBet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxComboBet)
        }

        dest.writeSerializable(comboPayoutLimit)
        dest.writeSerializable(maxBetPerCombination)
        dest.writeSerializable(maxBetPerCombinationAndUser)
        dest.writeSerializable(maxBetPerCombinationAndReceipt)
    }

    class Creator : Parcelable.Creator<WagerConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): WagerConfigurationResponse {
            // The !! throws if the parcel held a null string, which writeToParcel never writes for
            // the non-null currency.
            val currency = parcel.readString()!!
            val minBet = parcel.readSerializable() as BigDecimal?
            val maxBet = parcel.readSerializable() as BigDecimal?
            val defaultWager = parcel.readSerializable() as BigDecimal?
            val defaultWager2 = parcel.readSerializable() as BigDecimal?

            @Suppress("UNCHECKED_CAST")
            val wagersAllowed = if (parcel.readInt() == 0)
                // A 0 flag means the list was null, and no count follows it. Otherwise the count
                // is read and that many serialized values are cast to List<BigDecimal> without
                // checking each element.
                null
            else
                List(parcel.readInt()) { parcel.readSerializable() } as List<BigDecimal>

            // Reads in the same position that writeToParcel wrote payoutLimit. For maximumPrize, a
            // flag of 1 followed by 5 gives 5, while a flag of 0 gives null and the value read is
            // skipped.
            val payoutLimit = parcel.readSerializable() as BigDecimal?
            val maximumPrize = if (parcel.readInt() == 0) null else parcel.readInt()

            // Mirrors the write side: a flag, a count, then that many plain ints.
            val presetWagers = if (parcel.readInt() == 0)
                null
            else
                List(parcel.readInt()) { parcel.readInt() }

            // These three reads follow the same flag-then-value pattern, in the order that
            // writeToParcel used.
            val defaultPresetWager = if (parcel.readInt() == 0) null else parcel.readInt()
            val minComboBet = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxComboBet = if (parcel.readInt() == 0) null else parcel.readInt()

            val comboPayoutLimit = parcel.readSerializable() as BigDecimal?
            val maxBetPerCombination = parcel.readSerializable() as BigDecimal?
            val maxBetPerCombinationAndUser = parcel.readSerializable() as BigDecimal?
            val maxBetPerCombinationAndReceipt = parcel.readSerializable() as BigDecimal?

            return WagerConfigurationResponse(
                currency,
                minBet,
                maxBet,
                defaultWager,
                defaultWager2,
                wagersAllowed,
                payoutLimit,
                maximumPrize,
                presetWagers,
                defaultPresetWager,
                minComboBet,
                maxComboBet,
                comboPayoutLimit,
                maxBetPerCombination,
                maxBetPerCombinationAndUser,
                maxBetPerCombinationAndReceipt
            )
        }

        /**
         * Lets the framework allocate typed arrays when it unparcels an array of this type.
         */
        override fun newArray(size: Int): Array<WagerConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WagerConfigurationResponse> = Creator()
    }
}

/**
 * Fallback limits for currency "HTG". Every upper bound is Integer.MAX_VALUE as a BigDecimal, the
 * minimums and defaults are 1, and payoutLimit and maximumPrize are null.
 */
val DefaultWagerConfiguration = WagerConfigurationResponse(
    "HTG",
    BigDecimal.ONE,
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.ONE,
    BigDecimal.ONE,
    listOf(BigDecimal.ONE),
    null,
    null,
    listOf(1),
    1,
    1,
    Integer.MAX_VALUE,
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong())
)

/**
 * Points always looks for the "HTG" entry. A Currency is matched by comparing both codes
 * uppercased with Locale.ROOT, so "htg" matches "HTG". find returns the first match if there are
 * duplicates, or null if none match, and that result goes to orElse with
 * DefaultWagerConfiguration.
 */
fun List<WagerConfigurationResponse>.configForCurrency(currency: CurrencyViewCurrency): WagerConfigurationResponse =
    when (currency) {
        is CurrencyViewCurrency.Points ->
            find { it.currency.toUpperCase(Locale.ROOT) == "HTG" }.orElse(DefaultWagerConfiguration)

        is CurrencyViewCurrency.Currency ->
            find { it.currency.toUpperCase(Locale.ROOT) == currency.currency.toUpperCase(Locale.ROOT) }.orElse(
                DefaultWagerConfiguration
            )
    }
