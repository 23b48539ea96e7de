/*
 * Converts NotificationParams to and from a JSON object with Moshi's streaming reader and writer.
 * The constructor fetches one delegate adapter per property type from the given Moshi. fromJson
 * walks the object's keys, hands each value to its delegate and records in a bitmask which
 * defaulted properties appeared. It then builds the object through the plain constructor, or
 * through Kotlin's defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all fourteen properties back in a fixed order.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date

class NotificationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationParams>() {
    /**
     * Order matters: selectName returns the index of a name in this list, and fromJson's when
     * branches and mask bits are keyed to those indexes. For example, "amount" is index 5 and bit
     * 0x20.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("drawDate", "drawTimeName", "drawState", "drawResultNumbers",
                    "drawResultWin4", "amount", "eveningResult", "middayResult", "userIds", "otp",
                    "checkoutId", "sport", "type", "currency")

    /**
     * The Moshi passed in must supply a Date adapter, because Moshi's built-in adapters do not
     * cover java.util.Date. Without one, creating this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "drawDate")

    /**
     * One instance serves all eight String properties; the name argument names only the first of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "drawTimeName")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableNotificationDrawResultAdapter:
            JsonAdapter<NotificationParams.NotificationDrawResult?> =
            moshi.adapter(NotificationParams.NotificationDrawResult::class.java, emptySet(),
                    "eveningResult")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                    emptySet(), "userIds")

    /**
     * javaObjectType asks for java.lang.Long rather than primitive long, so a JSON null can be
     * read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "checkoutId")

    @Volatile
    private var constructorRef: Constructor<NotificationParams>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationParams").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationParams? {
        var drawDate: Date? = null
        var drawTimeName: String? = null
        var drawState: String? = null
        var drawResultNumbers: String? = null
        var drawResultWin4: String? = null
        var amount: BigDecimal? = null
        var eveningResult: NotificationParams.NotificationDrawResult? = null
        var middayResult: NotificationParams.NotificationDrawResult? = null
        var userIds: List<Long>? = null
        var otp: String? = null
        var checkoutId: Long? = null
        var sport: String? = null
        var type: String? = null
        var currency: String? = null
        // Starts with every bit set. Bit i stands for property index i and is cleared once that
        // key is read, so a bit still set later tells the defaults constructor to use that
        // property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options, so both the key and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    drawDate = nullableDateAdapter.fromJson(reader)
                    // A key present with an explicit JSON null also clears its bit, so the null
                    // read here is passed on instead of the default; for these properties both are
                    // null.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    drawTimeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    drawState = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    drawResultNumbers = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    drawResultWin4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    eveningResult = nullableNotificationDrawResultAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    middayResult = nullableNotificationDrawResultAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    userIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                // The last four properties have no defaults, so they need no mask bit; a missing
                // key leaves them at the null set above.
                10 -> checkoutId = nullableLongAdapter.fromJson(reader)
                11 -> sport = nullableStringAdapter.fromJson(reader)
                12 -> type = nullableStringAdapter.fromJson(reader)
                13 -> currency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten defaulted keys were seen. If
        // only drawDate is missing, mask is 0xfffffc01, so the reflective path runs and the
        // constructor fills drawDate with its default.
        return if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NotificationParams(
                drawDate,
                drawTimeName,
                drawState,
                drawResultNumbers,
                drawResultWin4,
                amount,
                eveningResult,
                middayResult,
                userIds,
                otp,
                checkoutId,
                sport,
                type,
                currency
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?:
                    // Look up the synthetic constructor accepting the DefaultConstructorMarker
                    // and cache it
                    NotificationParams::class.java.getDeclaredConstructor(
                        Date::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        BigDecimal::class.java,
                        NotificationParams.NotificationDrawResult::class.java,
                        NotificationParams.NotificationDrawResult::class.java,
                        List::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }
            // Arguments follow the property order, then the mask and a null marker, matching the
            // parameter types looked up above. Bits 10 and up are still set, but no parameter with
            // a default matches them.
            localConstructor.newInstance(
                drawDate,
                drawTimeName,
                drawState,
                drawResultNumbers,
                drawResultWin4,
                amount,
                eveningResult,
                middayResult,
                userIds,
                otp,
                checkoutId,
                sport,
                type,
                currency,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Each property is written by its delegate in the options order, null ones included. Whether a
     * null property shows up in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawDate")
        nullableDateAdapter.toJson(writer, value_.drawDate)
        writer.name("drawTimeName")
        nullableStringAdapter.toJson(writer, value_.drawTimeName)
        writer.name("drawState")
        nullableStringAdapter.toJson(writer, value_.drawState)
        writer.name("drawResultNumbers")
        nullableStringAdapter.toJson(writer, value_.drawResultNumbers)
        writer.name("drawResultWin4")
        nullableStringAdapter.toJson(writer, value_.drawResultWin4)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("eveningResult")
        nullableNotificationDrawResultAdapter.toJson(writer, value_.eveningResult)
        writer.name("middayResult")
        nullableNotificationDrawResultAdapter.toJson(writer, value_.middayResult)
        writer.name("userIds")
        nullableListOfLongAdapter.toJson(writer, value_.userIds)
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.name("checkoutId")
        nullableLongAdapter.toJson(writer, value_.checkoutId)
        writer.name("sport")
        nullableStringAdapter.toJson(writer, value_.sport)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
