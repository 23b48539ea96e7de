/*
 * Moshi adapter between JSON objects and LotteryDateTimeResponse. fromJson collects the eight
 * fields into locals while walking the object, then builds the response. Only startTime and
 * timeName may end up null. Every other field throws, both on an explicit JSON null and when its
 * name is absent. Each field type is read through the one adapter the Moshi instance returns for
 * it, so changing that registration changes every field of that type. toJson writes the fields
 * back in options order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

/**
 * Reads and writes LotteryDateTimeResponse with the same eight JSON names as the class
 * properties (dates and times through the app's LocalDate, LocalTime and server date adapters).
 */
class LotteryDateTimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryDateTimeResponse>() {

    /**
     * A name's position in this list is its branch number in fromJson: date is 0 and displayTime
     * is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date", "endTime", "startTime", "timeName", "timezone", "dateTimeUtc", "displayDateTimeUtc", "displayTime"
    )

    /**
     * Moshi has no built-in adapters for LocalDate or LocalTime, so they must be registered on the
     * Moshi instance passed in.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")

    /**
     * Shared by endTime, startTime and displayTime.
     */
    private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java, emptySet(), "endTime")

    /**
     * Shared by timeName and timezone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timeName")

    /**
     * Shared by dateTimeUtc and displayDateTimeUtc.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "dateTimeUtc")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LotteryDateTimeResponse {
        var date: LocalDate? = null
        var endTime: LocalTime? = null
        var startTime: LocalTime? = null
        var timeName: String? = null
        var timezone: String? = null
        var dateTimeUtc: Date? = null
        var displayDateTimeUtc: Date? = null
        var displayTime: LocalTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and the error carries the path, for example
                // $.date. A missing name is caught only after the loop.
                0 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> endTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                // startTime and timeName may be null.
                2 -> startTime = localTimeAdapter.fromJson(reader)
                // timeName goes through the String adapter, but it is stored in a nullable local
                // with no null check, so a JSON null simply stays null.
                3 -> timeName = stringAdapter.fromJson(reader)
                // timezone shares that adapter and is required, so the null check sits here rather
                // than in the adapter.
                4 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                5 -> dateTimeUtc = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTimeUtc", "dateTimeUtc", reader)
                // Both UTC fields go through the same Date adapter, and displayDateTimeUtc is
                // required just like dateTimeUtc.
                6 -> displayDateTimeUtc = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayDateTimeUtc", "displayDateTimeUtc", reader)
                7 -> displayTime = localTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayTime", "displayTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown name, including nested
                    // objects, so the loop stays aligned on names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are checked in constructor-argument order. For example, when
        // date and timezone are both absent, the exception names date.
        return LotteryDateTimeResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            startTime = startTime,
            timeName = timeName,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            dateTimeUtc = dateTimeUtc ?: throw Util.missingProperty("dateTimeUtc", "dateTimeUtc", reader),
            displayDateTimeUtc = displayDateTimeUtc
                ?: throw Util.missingProperty("displayDateTimeUtc", "displayDateTimeUtc", reader),
            displayTime = displayTime ?: throw Util.missingProperty("displayTime", "displayTime", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LotteryDateTimeResponse?) {
        if (value_ == null) {
            // Writing a null response needs this adapter wrapped with nullSafe(); a null here
            // throws before anything is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options. Reading does not depend on that order.
        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, value_.date)
        writer.name("endTime")
        localTimeAdapter.toJson(writer, value_.endTime)
        writer.name("startTime")
        localTimeAdapter.toJson(writer, value_.startTime)
        writer.name("timeName")
        stringAdapter.toJson(writer, value_.timeName)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("dateTimeUtc")
        dateAdapter.toJson(writer, value_.dateTimeUtc)
        writer.name("displayDateTimeUtc")
        dateAdapter.toJson(writer, value_.displayDateTimeUtc)
        writer.name("displayTime")
        localTimeAdapter.toJson(writer, value_.displayTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LotteryDateTimeResponse)"
}
