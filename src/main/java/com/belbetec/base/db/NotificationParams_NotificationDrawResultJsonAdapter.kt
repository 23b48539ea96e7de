/*
 * Reads and writes NotificationParams.NotificationDrawResult as a JSON object with two string
 * keys. It follows the same bit-mask scheme as the outer adapter. The primary constructor is used
 * only when both keys were seen; otherwise a cached synthetic defaults constructor fills in the
 * missing ones.
 */
package com.belbetec.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Performs manual serialization of the entity class to Json and reverse.
 */
class NotificationParams_NotificationDrawResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationParams.NotificationDrawResult>() {

    private val options = JsonReader
        .Options
        .of("drawResultNumbers", "drawResultWin4")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "drawResultNumbers")

    override fun toString() = buildString(63) { append("GeneratedJsonAdapter("); append("NotificationParams.NotificationDrawResult"); append(')') }

    override fun fromJson(reader: JsonReader): NotificationParams.NotificationDrawResult {
        reader.beginObject()
        var drawResultNumbers: String? = null
        var drawResultWin4: String? = null

        // Bit 0 tracks drawResultNumbers and bit 1 tracks drawResultWin4. Each key read clears its
        // bit, whether the value is a string or null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    drawResultNumbers = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    drawResultWin4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Example: a JSON object with only drawResultWin4 leaves mask0 at 0xfffffffe. Because that
        // is not 0xfffffffc, the defaults path runs and drawResultNumbers gets its null default.
        return if (mask0 == 0xfffffffc.toInt()) {
            NotificationParams.NotificationDrawResult(
                drawResultNumbers = drawResultNumbers,
                drawResultWin4 = drawResultWin4
            )
        } else {
            // The lookup happens at most once per thread race and is reused after that.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationParams.NotificationDrawResult> = this.constructorRef ?:
            NotificationParams.NotificationDrawResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null is the marker slot.
            localConstructor.newInstance(
                    drawResultNumbers,
                    drawResultWin4,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationParams.NotificationDrawResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawResultNumbers")
        nullableStringAdapter.toJson(writer, value_.drawResultNumbers)
        writer.name("drawResultWin4")
        nullableStringAdapter.toJson(writer, value_.drawResultWin4)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<NotificationParams.NotificationDrawResult>? = null
}
