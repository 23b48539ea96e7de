/*
 * Converts values that Room cannot store directly into column values and back. Model objects
 * become JSON text through the shared Moshi instance, Date and Birthday become longs, java.time
 * values become ISO-8601 text, BigDecimal becomes a scaled long, and lists become comma-joined
 * text. The moshi field must be assigned before Room calls any JSON converter. Most pairs keep
 * null as null, but the list and currency converters never write null.
 */
package com.belbetec.common.db

import androidx.room.TypeConverter
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.SaleBonus
import com.belbetec.common.config.Birthday
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.Moshi

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date

object GeneralRoomConverters {

    /**
     * Shared by every JSON converter here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi

    /**
     * Unlike toRole, a null Role is handed to the adapter rather than skipped.
     */
    @TypeConverter
    @JvmStatic
    fun fromRole(role: Role?): String? = moshi.adapter(Role::class.java).toJson(role)

    @TypeConverter
    @JvmStatic
    fun toRole(role: String?): Role? = role?.let {
        moshi.adapter(Role::class.java).fromJson(role)
    }

    @TypeConverter
    @JvmStatic
    fun fromBirthday(birthday: Birthday?): Long? = birthday?.time

    /**
     * Rebuilds the Birthday by wrapping the stored long in a Date, the reverse of reading its time
     * property.
     */
    @TypeConverter
    @JvmStatic
    fun toBirthday(birthday: Long?): Birthday? = birthday?.let {
        Birthday(Date(birthday))
    }

    @TypeConverter
    @JvmStatic
    fun fromSaleBonus(saleBonus: SaleBonus?): String? = moshi.adapter(SaleBonus::class.java).toJson(saleBonus)

    @TypeConverter
    @JvmStatic
    fun toSaleBonus(saleBonus: String?): SaleBonus? = saleBonus?.let {
        moshi.adapter(SaleBonus::class.java).fromJson(saleBonus)
    }

    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    @JvmStatic
    fun toDate(drawTime: Long?): Date? = drawTime?.let(::Date)

    // Stored as a fixed-point long with five decimal places
    @TypeConverter
    @JvmStatic
    fun fromBigDecimal(value: BigDecimal?): Long? =
        value?.setScale(5, RoundingMode.CEILING)?.scaleByPowerOfTen(5)?.longValueExact()

    /**
     * Reverses fromBigDecimal: 123457 becomes 1.23457 with scale 5. The forward step rounds toward
     * positive infinity, so 1.234561 is stored as 123457 and -1.234561 as -123456. Values whose
     * scaled form falls outside the Long range make longValueExact throw ArithmeticException.
     */
    @TypeConverter
    @JvmStatic
    fun toBigDecimal(value: Long?): BigDecimal? = value?.let { BigDecimal(value).scaleByPowerOfTen(-5) }

    @TypeConverter
    @JvmStatic
    fun fromDrawTimeV3(drawTimeResponse: DrawTime?): String? =
        moshi.adapter(DrawTime::class.java).toJson(drawTimeResponse)

    @TypeConverter
    @JvmStatic
    fun toDrawTimeV3(drawTimeResponse: String?): DrawTime? = drawTimeResponse?.let {
        moshi.adapter(DrawTime::class.java).fromJson(drawTimeResponse)
    }

    @TypeConverter
    @JvmStatic
    fun fromLocalDate(date: LocalDate?): String? = date?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * LocalDate.parse throws DateTimeParseException on text not in ISO_LOCAL_DATE form, as do the
     * other java.time readers below.
     */
    @TypeConverter
    @JvmStatic
    fun toLocalDate(date: String?): LocalDate? = date?.let { LocalDate.parse(date) }

    @TypeConverter
    @JvmStatic
    fun fromLocalTime(time: LocalTime?): String? = time?.format(DateTimeFormatter.ISO_LOCAL_TIME)

    @TypeConverter
    @JvmStatic
    fun toLocalTime(time: String?): LocalTime? = time?.let { LocalTime.parse(time) }

    @TypeConverter
    @JvmStatic
    fun fromLocalDateTime(time: LocalDateTime?): String? = time?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @TypeConverter
    @JvmStatic
    fun toLocalDateTime(time: String?): LocalDateTime? = time?.let { LocalDateTime.parse(time) }

    /**
     * A null list and an empty list are both written as "", so both read back as an empty list.
     */
    @TypeConverter
    @JvmStatic
    fun fromIntList(list: List<Int>?): String = list?.joinToString(",") ?: ""

    /**
     * Integer.parseInt throws NumberFormatException on any empty or non-numeric piece, for example
     * "1,,2".
     */
    @TypeConverter
    @JvmStatic
    fun toIntList(list: String?): List<Int> =
        list?.takeIf { it.isNotEmpty() }?.split(',')?.map(Integer::parseInt) ?: emptyList()

    /**
     * An element that contains a comma does not round-trip: ["a,b"] is written as "a,b" and reads
     * back as ["a", "b"].
     */
    @TypeConverter
    @JvmStatic
    fun fromStringList(list: List<String>?): String = list?.joinToString(",") ?: ""

    /**
     * The empty check used in toIntList keeps "" from reading back as a list holding one empty string.
     */
    @TypeConverter
    @JvmStatic
    fun toStringList(list: String?): List<String> =
        list?.takeIf { it.isNotEmpty() }?.split(',') ?: emptyList()

    /**
     * The return type is inferred from the adapter's toJson result.
     */
    @TypeConverter
    @JvmStatic
    fun fromLotteryResponse(lottery: LotteryResponse?) = moshi.adapter(LotteryResponse::class.java).toJson(lottery)

    @TypeConverter
    @JvmStatic
    fun toLotteryResponse(lottery: String?): LotteryResponse? = lottery?.let {
        moshi.adapter(LotteryResponse::class.java).fromJson(lottery)
    }

    @TypeConverter
    @JvmStatic
    fun fromDrawTimeResponse(drawTimeResponse: DrawDateTimeResponse?): String? =
        moshi.adapter(DrawDateTimeResponse::class.java).toJson(drawTimeResponse)

    @TypeConverter
    @JvmStatic
    fun toDrawTimeResponse(drawTimeResponse: String?): DrawDateTimeResponse? = drawTimeResponse?.let {
        moshi.adapter(DrawDateTimeResponse::class.java).fromJson(drawTimeResponse)
    }

    @TypeConverter
    @JvmStatic
    fun fromCurrencyViewCurrency(currency: CurrencyViewCurrency?): String = when (currency) {
        is CurrencyViewCurrency.Currency -> currency.currency
        // Null and Points both become "points". As a result, a null currency reads back as Points,
        // and a Currency whose code is "points" also reads back as Points.
        CurrencyViewCurrency.Points, null -> "points"
    }

    @TypeConverter
    @JvmStatic
    fun toCurrencyViewCurrency(drawTimeResponse: String?): CurrencyViewCurrency? = when (drawTimeResponse) {
        // Null can only come from a null column, which fromCurrencyViewCurrency never writes.
        null -> null
        "points" -> CurrencyViewCurrency.Points
        else -> CurrencyViewCurrency.Currency(drawTimeResponse)
    }
}
