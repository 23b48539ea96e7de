/*
 * Reads a DrawTime object with three required fields and writes it back. time and displayTime
 * share one LocalTime adapter, and timeName uses the String adapter. fromJson stores each value by
 * option index and checks for absent fields only after endObject, and toJson writes all three in
 * the same order.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.LocalTime

/**
 * Reads and writes DrawTime as time, displayTime and timeName (LocalTime through the app's
 * LocalTimeAdapter).
 */
class DrawTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawTime>() {

    /**
     * Indices 0, 1 and 2 here are the branches of the when in fromJson, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "displayTime", "timeName")

    private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timeName")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DrawTime {
        var time: LocalTime? = null
        var displayTime: LocalTime? = null
        var timeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                // displayTime goes through the same adapter as time, so both accept the same text
                // form. A null value fails at once.
                1 -> displayTime = localTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayTime", "displayTime", reader)
                2 -> timeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeName", "timeName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name was not consumed by selectName, so both the name and its
                    // whole value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never came fails here with Moshi's missing-property error; for example, an
        // object with time and timeName but no displayTime stops at displayTime.
        return DrawTime(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            displayTime = displayTime ?: throw Util.missingProperty("displayTime", "displayTime", reader),
            timeName = timeName ?: throw Util.missingProperty("timeName", "timeName", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DrawTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        localTimeAdapter.toJson(writer, value_.time)
        writer.name("displayTime")
        localTimeAdapter.toJson(writer, value_.displayTime)
        writer.name("timeName")
        stringAdapter.toJson(writer, value_.timeName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawTime)"
}
