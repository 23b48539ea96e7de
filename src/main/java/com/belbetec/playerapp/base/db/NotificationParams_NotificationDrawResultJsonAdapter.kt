/*
 * Converts NotificationDrawResult to and from a JSON object with the two nullable string fields
 * drawResultNumbers and drawResultWin4, handing each value to one shared String adapter obtained
 * from Moshi. Reading records in a bitmask which fields appeared and uses that mask to choose a
 * constructor. Writing always emits both names, in a fixed order. The constructor that reading
 * finds by reflection is cached in a volatile field after its first use.
 */
package com.belbetec.playerapp.base.db

import com.belbetec.playerapp.base.db.NotificationParams.NotificationDrawResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationParams_NotificationDrawResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDrawResult>() {

    /**
     * Indexes 0 and 1 here are the cases fromJson switches on, so the order of these names must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drawResultNumbers", "drawResultWin4")

    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<NotificationDrawResult>? = null

    init {
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "drawResultNumbers")
    }

    override fun toString() = "GeneratedJsonAdapter(NotificationParams.NotificationDrawResult)"

    override fun fromJson(reader: JsonReader): NotificationDrawResult {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var drawResultNumbers: String? = null
        var drawResultWin4: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drawResultNumbers = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    drawResultWin4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both fields were read, so the plain
        // constructor is used. If only drawResultNumbers appeared, the mask is -2 and the branch
        // below passes it on, so drawResultWin4 takes its Kotlin default instead.
        if (mask0 == -4) {
            return NotificationDrawResult(drawResultNumbers, drawResultWin4)
        } else {
            val localConstructor = constructorRef ?: NotificationDrawResult::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            return localConstructor.newInstance(drawResultNumbers, drawResultWin4, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationDrawResult?) {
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
}
