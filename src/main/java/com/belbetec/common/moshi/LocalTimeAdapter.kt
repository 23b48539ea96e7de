/*
 * Reads an ISO time string into a LocalTime and writes it back with ISO_LOCAL_TIME. JSON null, an
 * empty string and text that fails to parse all read as null.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalTimeAdapter : JsonAdapter<LocalTime>() {

    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val time = reader.nextString()

        if (time.isEmpty()) {
            return null
        }

        var result: LocalTime? = null

        try {
            // Seconds are optional when parsing, so 10:15 is accepted. A parse failure is only
            // logged, and null is returned.
            result = LocalTime.parse(time)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }

        return result
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, time: LocalTime?) {
        try {
            // ISO_LOCAL_TIME prints seconds, so 10:15 read in is written back as 10:15:00. A null
            // time writes JSON null.
            writer.value(time?.format(DateTimeFormatter.ISO_LOCAL_TIME))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
