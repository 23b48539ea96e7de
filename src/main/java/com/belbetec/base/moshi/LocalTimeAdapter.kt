/*
 * Maps JSON strings to LocalTime and back in ISO local-time form for Moshi. JSON null, an empty
 * string and an unparseable string all read as null, and the parse error is only printed. A null
 * time is written as JSON null.
 */
package com.belbetec.base.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.text.ParseException
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalTimeAdapter : JsonAdapter<LocalTime>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()
        if (value.isEmpty()) {
            return null
        }

        var result: LocalTime? = null
        try {
            // LocalTime.parse takes hours and minutes, with optional seconds and fraction, so both
            // "10:15" and "10:15:30" are accepted.
            result = LocalTime.parse(value)
        } catch (ex: DateTimeParseException) {
            ex.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, time: LocalTime?) {
        try {
            writer.value(time?.format(DateTimeFormatter.ISO_LOCAL_TIME))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }

}
