/*
 * Turns a JSON object into NotificationParams and back, with one delegate adapter per property
 * type. Reading keeps one local per property and a bit mask recording which keys were seen. It
 * then builds the object through the primary constructor when all ten keys were seen, or through
 * Kotlin's synthetic defaults constructor otherwise. That constructor is looked up by reflection
 * once and cached in constructorRef. Writing emits the ten keys in a fixed order.
 */
package com.belbetec.base.db

import com.belbetec.base.api.model.app.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Performs manual serialization of the entity class to Json and reverse.
 */
class NotificationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationParams>() {

    /**
     * selectName returns the index of a key in this list, or -1. Index i maps to the when branch i
     * and to bit i of mask0, so reordering one without the others mixes up fields.
     */
    private val options = JsonReader
        .Options
        .of("drawDate", "drawTimeName", "drawState", "drawResultNumbers", "drawResultWin4", "amount", "eveningResult", "middayResult", "userIds", "otp")

    /**
     * One adapter per Java type is shared by every property of that type, so the name argument is
     * only the first property using it.
     */
    private val nullableBirthdayAdapter = moshi.adapter<Birthday?>(Birthday::class.java, emptySet(), "drawDate")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "drawTimeName")
    private val nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")
    private val nullableNotificationDrawResultAdapter = moshi.adapter<NotificationParams.NotificationDrawResult?>(NotificationParams.NotificationDrawResult::class.java, emptySet(), "eveningResult")
    private val nullableListOfLongAdapter = moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "userIds")

    override fun toString() = buildString(40) { append("GeneratedJsonAdapter("); append("NotificationParams"); append(')') }

    override fun fromJson(reader: JsonReader): NotificationParams {
        reader.beginObject()
        var drawDate: Birthday? = null
        var drawTimeName: String? = null
        var drawState: String? = null
        var drawResultNumbers: String? = null
        var drawResultWin4: String? = null
        var amount: BigDecimal? = null
        var eveningResult: NotificationParams.NotificationDrawResult? = null
        var middayResult: NotificationParams.NotificationDrawResult? = null
        var userIds: List<Long>? = null
        var otp: String? = null

        // Starts with all bits set; each key read clears its bit. If all ten keys arrive, the low
        // ten bits are clear and mask0 equals 0xfffffc00. A duplicate key overwrites the earlier
        // value and clears an already-cleared bit.
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, so extra fields in stored or received
            // JSON do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    drawDate = nullableBirthdayAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed as a given
                    // value rather than as a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    drawTimeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    drawState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    drawResultNumbers = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    drawResultWin4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    eveningResult = nullableNotificationDrawResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    middayResult = nullableNotificationDrawResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    userIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // Example: with only drawDate and amount present, mask0 is 0xffffffde. Bits 1 to 4 and 6
        // to 9 remain set, so the else branch runs and those eight parameters take their null
        // defaults.
        return if (mask0 == 0xfffffc00.toInt()) {
            NotificationParams(
                drawDate = drawDate,
                drawTimeName = drawTimeName,
                drawState = drawState,
                drawResultNumbers = drawResultNumbers,
                drawResultWin4 = drawResultWin4,
                amount = amount,
                eveningResult = eveningResult,
                middayResult = middayResult,
                userIds = userIds,
                otp = otp
            )
        } else {
            // The synthetic constructor takes the ten properties, the mask as a primitive int and
            // a marker parameter. Concurrent first calls may each look it up, and either stored
            // result is reused after that.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationParams> = this.constructorRef ?:
            NotificationParams::class.java.getDeclaredConstructor(
                Birthday::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BigDecimal::class.java,
                NotificationParams.NotificationDrawResult::class.java,
                NotificationParams.NotificationDrawResult::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot. Each set bit in mask0 tells the constructor
            // to ignore that argument and use the property's default.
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
                    mask0,
                    null)
        }
    }

    /**
     * Null input is rejected; callers writing nullable values must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NotificationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, but a null value with its key is dropped unless the writer has
        // serializeNulls enabled.
        writer.name("drawDate")
        nullableBirthdayAdapter.toJson(writer, value_.drawDate)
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
        writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is seen by others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationParams>? = null
}
