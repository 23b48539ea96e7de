/*
 * Converts between a JSON object and a DrawDateTimeResponse, and none of its five fields is
 * optional. fromJson walks the object once. It matches each name against options by index, hands
 * the value to the adapter for that field's type and keeps it in a local. Only after endObject
 * does it check that every field arrived. The nested drawTime object goes through whatever adapter
 * Moshi holds for DrawTime, and both Date fields share one adapter. toJson writes the five names
 * in a fixed order.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.LocalDate
import java.util.Date

/**
 * Reads and writes DrawDateTimeResponse as date, drawTime, drawDateTimeUtc,
 * displayDrawDateTimeUtc and timezone (dates through the app's LocalDate and server date
 * adapters).
 */
class DrawDateTimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawDateTimeResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns: 0 is date and 4 is
     * timezone, matching the branches of the when in fromJson, so changing one means changing the
     * other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date", "drawTime", "drawDateTimeUtc", "displayDrawDateTimeUtc", "timezone"
    )

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")

    private val drawTimeAdapter: JsonAdapter<DrawTime> = moshi.adapter(DrawTime::class.java, emptySet(), "drawTime")

    /**
     * Shared by drawDateTimeUtc and displayDrawDateTimeUtc.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "drawDateTimeUtc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timezone")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DrawDateTimeResponse {
        // Each local stays null until its name is read. A name that appears twice keeps its last
        // value, and one that never appears is caught after endObject.
        var date: LocalDate? = null
        var drawTime: DrawTime? = null
        var drawDateTimeUtc: Date? = null
        var displayDrawDateTimeUtc: Date? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, or a null returned by the value's adapter, fails here at
                // once with Moshi's unexpected-null error instead of being caught at the end.
                0 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> drawTime = drawTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawTime", "drawTime", reader)
                2 -> drawDateTimeUtc = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawDateTimeUtc", "drawDateTimeUtc", reader)
                3 -> displayDrawDateTimeUtc = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayDrawDateTimeUtc", "displayDrawDateTimeUtc", reader)
                4 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so skipName drops the
                    // name and skipValue drops its whole value, nested objects included. This
                    // keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw reports a key that never came; for example, an object holding only date
        // and drawTime fails on drawDateTimeUtc, the first absent one in argument order.
        return DrawDateTimeResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            drawTime = drawTime ?: throw Util.missingProperty("drawTime", "drawTime", reader),
            drawDateTimeUtc = drawDateTimeUtc ?: throw Util.missingProperty("drawDateTimeUtc", "drawDateTimeUtc", reader),
            displayDrawDateTimeUtc = displayDrawDateTimeUtc
                ?: throw Util.missingProperty("displayDrawDateTimeUtc", "displayDrawDateTimeUtc", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DrawDateTimeResponse?) {
        // Writing null is refused; a nullable field of this type needs this adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, value_.date)
        writer.name("drawTime")
        drawTimeAdapter.toJson(writer, value_.drawTime)
        writer.name("drawDateTimeUtc")
        dateAdapter.toJson(writer, value_.drawDateTimeUtc)
        writer.name("displayDrawDateTimeUtc")
        dateAdapter.toJson(writer, value_.displayDrawDateTimeUtc)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawDateTimeResponse)"
}
