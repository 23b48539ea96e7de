/*
 * Converts values that Room cannot store directly into String or Long columns and back again. Each
 * type has a from/to pair, and the two must stay inverse so that rows read back as they were
 * written. Enums are stored by constant name, and objects and lists as JSON through the shared
 * moshi instance. Date, EasternDate and Birthday become the Long from their time field, BigDecimal
 * amounts become whole hundredths, java.time values become ISO text and Int lists become
 * comma-joined text. Every function sits in the companion object with @JvmStatic, keeps no state
 * and can be called as a static method.
 */
package com.belbetec.base.db

import androidx.room.TypeConverter
import com.belbetec.base.api.model.BetResponse
import com.belbetec.base.api.model.DrawDateTimeResponse
import com.belbetec.base.api.model.DrawTime
import com.belbetec.base.api.model.LocationItem
import com.belbetec.base.api.model.Role
import com.belbetec.base.api.model.SaleBonus
import com.belbetec.base.api.model.TransactionResponse
import com.belbetec.base.api.model.WorkingHourResponse
import com.belbetec.base.api.model.app.Birthday
import com.belbetec.base.api.model.app.PaymentGateway
import com.belbetec.base.api.model.roulette.RouletteTableDetailsResponse
import com.belbetec.base.moshi
import com.belbetec.base.moshi.EasternDate
import com.squareup.moshi.Types
import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date

class Converters {

    companion object {
        /**
         * The type is stored by constant name, so renaming a PushNotificationType constant makes
         * valueOf throw IllegalArgumentException for rows saved under the old name.
         */
        @JvmStatic
        @TypeConverter
        fun fromStringToNotificationType(string: String): PushNotificationType {
            return PushNotificationType.valueOf(string)
        }

        @JvmStatic
        @TypeConverter
        fun fromPushNotificationTypeToString(type: PushNotificationType): String {
            return type.name
        }

        @JvmStatic
        @TypeConverter
        fun fromLocationItem(locationItem: LocationItem.Type?): String? {
            if (locationItem == null) {
                return null
            }
            return locationItem.name
        }

        /**
         * Null passes through in both directions, and a stored name that no longer matches a
         * LocationItem.Type constant makes valueOf throw.
         */
        @JvmStatic
        @TypeConverter
        fun toLocationItem(locationItem: String?): LocationItem.Type? {
            if (locationItem == null) {
                return null
            }
            return LocationItem.Type.valueOf(locationItem)
        }

        @JvmStatic
        @TypeConverter
        fun fromRole(role: Role?): String {
            // The whole Role is stored as JSON text, so the JSON field names of Role are part of
            // the stored format that toRole must parse back.
            return moshi.adapter(Role::class.java).toJson(role)
        }

        @JvmStatic
        @TypeConverter
        fun toRole(role: String?): Role? {
            // A null column returns null without touching Moshi, while malformed text surfaces as
            // an exception from fromJson.
            return if (role == null) null else {
                moshi.adapter(Role::class.java).fromJson(role)
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromBirthday(birthday: Birthday?): Long? {
            // The value is stored as the Long from Birthday.time, and toBirthday rebuilds it by
            // wrapping that Long in a Date, read as epoch milliseconds.
            if (birthday == null) return null
            return birthday.time
        }

        @JvmStatic
        @TypeConverter
        fun toBirthday(birthday: Long?): Birthday? {
            if (birthday == null) return null
            return Birthday(Date(birthday))
        }

        @JvmStatic
        @TypeConverter
        fun fromListOfWorkingHours(workingHours: List<WorkingHourResponse>): String {
            // A parameterized List<WorkingHourResponse> type is built because List::class.java
            // alone carries no element type, and Moshi needs the element type to pick the adapter
            // for each entry.
            val type = Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java)
            return moshi.adapter<List<WorkingHourResponse>>(type).toJson(workingHours)
        }

        @JvmStatic
        @TypeConverter
        fun toListOfWorkingHours(workingHours: String?): List<WorkingHourResponse>? {
            // A null column becomes an empty list, but stored JSON null still makes fromJson
            // return null, so the result stays nullable.
            return if (workingHours == null) emptyList() else {
                val type =
                    Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java)
                moshi.adapter<List<WorkingHourResponse>>(type).fromJson(workingHours)
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromSaleBonus(saleBonus: SaleBonus?): String {
            return moshi.adapter(SaleBonus::class.java).toJson(saleBonus)
        }

        @JvmStatic
        @TypeConverter
        fun toSaleBonus(saleBonus: String?): SaleBonus? {
            return if (saleBonus == null) null else {
                moshi.adapter(SaleBonus::class.java).fromJson(saleBonus)
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromEasternDate(date: EasternDate?): Long? {
            if (date == null) return null
            return date.time
        }

        @JvmStatic
        @TypeConverter
        fun toEasternDate(drawTime: Long?): EasternDate? {
            if (drawTime == null) return null
            return EasternDate(Date(drawTime))
        }

        @JvmStatic
        @TypeConverter
        fun fromDate(date: Date?): Long? {
            // Epoch milliseconds as a plain Long, so these columns sort and compare in time order
            // as integers.
            if (date == null) return null
            return date.time
        }

        @JvmStatic
        @TypeConverter
        fun toDate(drawTime: Long?): Date? {
            if (drawTime == null) return null
            return Date(drawTime)
        }

        @JvmStatic
        @TypeConverter
        fun fromListOfBetResponses(bets: List<BetResponse>): String {
            val type =
                Types.newParameterizedType(List::class.java, BetResponse::class.java)
            return moshi.adapter<List<BetResponse>>(type).toJson(bets)
        }

        @JvmStatic
        @TypeConverter
        fun toListOfBetResponses(bets: String?): List<BetResponse> {
            // Unlike toListOfWorkingHours, both a null column and stored JSON null give an empty
            // list, so callers never receive null.
            return if (bets == null) emptyList() else {
                val type =
                    Types.newParameterizedType(List::class.java, BetResponse::class.java)
                moshi.adapter<List<BetResponse>>(type).fromJson(bets) ?: run {
                    emptyList()
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromBigDecimal(value: BigDecimal?): Long? {
            if (value == null) return null
            // Amounts are kept as whole hundredths: 12.34 becomes 1234 and 5 becomes 500.
            // longValueExact throws ArithmeticException if a fraction remains after the shift
            // (1.234 gives 123.4) or if the result exceeds the Long range.
            return value.scaleByPowerOfTen(2).longValueExact()
        }

        @JvmStatic
        @TypeConverter
        fun toBigDecimal(value: Long?): BigDecimal? {
            if (value == null) return null
            // Reverses the shift with scale 2, so 1234 reads back as 12.34 and 500 as 5.00. That
            // value equals 5 by compareTo but not by equals, because BigDecimal equals also
            // compares scale.
            return value.toBigDecimal().scaleByPowerOfTen(-2)
        }

        /**
         * Transaction types, transaction statuses and payment gateways are all stored by name,
         * with null passing through, and valueOf throws on a name with no matching constant.
         */
        @JvmStatic
        @TypeConverter
        fun fromTransactionType(type: TransactionResponse.Type?): String? {
            if (type == null) return null
            return type.name
        }

        @JvmStatic
        @TypeConverter
        fun toTransactionType(type: String?): TransactionResponse.Type? {
            if (type == null) return null
            return TransactionResponse.Type.valueOf(type)
        }

        @JvmStatic
        @TypeConverter
        fun fromTransactionStatus(type: TransactionResponse.TransactionStatus?): String? {
            if (type == null) return null
            return type.name
        }

        @JvmStatic
        @TypeConverter
        fun toTransactionStatus(type: String?): TransactionResponse.TransactionStatus? {
            if (type == null) return null
            return TransactionResponse.TransactionStatus.valueOf(type)
        }

        @JvmStatic
        @TypeConverter
        fun fromPaymentGateway(type: PaymentGateway?): String? {
            if (type == null) return null
            return type.name
        }

        @JvmStatic
        @TypeConverter
        fun toPaymentGateway(type: String?): PaymentGateway? {
            if (type == null) return null
            return PaymentGateway.valueOf(type)
        }

        @JvmStatic
        @TypeConverter
        fun fromDrawDateTime(drawDateTimeResponse: DrawDateTimeResponse?): String {
            return moshi.adapter(DrawDateTimeResponse::class.java).toJson(drawDateTimeResponse)
        }

        @JvmStatic
        @TypeConverter
        @Throws(IOException::class)
        fun toDrawDateTime(drawDateTimeResponse: String?): DrawDateTimeResponse? {
            // @Throws lets Java callers see the IOException that Moshi's fromJson declares for
            // malformed text, and a null column returns null before any parsing.
            return if (drawDateTimeResponse == null) null else moshi.adapter(
                DrawDateTimeResponse::class.java
            ).fromJson(drawDateTimeResponse)
        }

        @JvmStatic
        @TypeConverter
        fun fromDrawTimeV3(drawTimeResponse: DrawTime?): String {
            return moshi.adapter(DrawTime::class.java).toJson(drawTimeResponse)
        }

        @JvmStatic
        @TypeConverter
        fun toDrawTimeV3(drawTimeResponse: String?): DrawTime? {
            return if (drawTimeResponse == null) null else moshi.adapter(
                DrawTime::class.java
            ).fromJson(drawTimeResponse)
        }

        @JvmStatic
        @TypeConverter
        fun fromLocalDate(date: LocalDate?): String? {
            // ISO_LOCAL_DATE writes yyyy-MM-dd text, which LocalDate.parse reads by default, so
            // the pair round-trips, and for four-digit years the text sorts in date order.
            return date?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }

        @JvmStatic
        @TypeConverter
        fun toLocalDate(s: String?): LocalDate? {
            return if (s == null) null else LocalDate.parse(s)
        }

        @JvmStatic
        @TypeConverter
        fun fromLocalTime(time: LocalTime?): String? {
            // ISO_LOCAL_TIME matches the default format LocalTime.parse expects, so the stored
            // text reads back to the same time.
            return time?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        }

        @JvmStatic
        @TypeConverter
        fun toLocalTime(s: String?): LocalTime? {
            return if (s == null) null else LocalTime.parse(s)
        }

        /**
         * Null and an empty list both become an empty string, so toIntList cannot tell them apart
         * and returns an empty list for either.
         */
        @JvmStatic
        @TypeConverter
        fun fromIntList(list: List<Int>?): String {
            return (list ?: emptyList()).joinToString(",") // used to convert ints to a string that holds all ints separated by commas
        }

        @JvmStatic
        @TypeConverter
        fun toIntList(list: String?): List<Int> {
            // The isNotEmpty check is needed because splitting an empty string yields one empty
            // element whose toInt would throw; for example, "3,14,7" gives [3, 14, 7].
            return list?.takeIf { it.isNotEmpty() }?.split(',')?.map { it.toInt() }
                ?: emptyList() // takes a string holding integers, splits it into a list of strings and then maps it to a integer type list
        }

        @JvmStatic
        @TypeConverter
        fun fromRouletteTableList(list: List<RouletteTableDetailsResponse?>?): String {
            val type =
                Types.newParameterizedType(List::class.java, RouletteTableDetailsResponse::class.java)
            return moshi.adapter<List<RouletteTableDetailsResponse?>>(type).toJson(list)
        }

        @JvmStatic
        @TypeConverter
        fun toRouletteTableList(list: String?): List<RouletteTableDetailsResponse?> {
            return if (list == null) emptyList() else {
                val type =
                    Types.newParameterizedType(List::class.java, RouletteTableDetailsResponse::class.java)
                // Entries may be null inside the list, and both a null column and stored JSON null
                // give an empty list.
                moshi.adapter<List<RouletteTableDetailsResponse?>?>(type).fromJson(list) ?: emptyList()
            }
        }
    }
}
