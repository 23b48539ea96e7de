/*
 * Reads an ISO year-month-day string into a LocalDate and writes it back with ISO_LOCAL_DATE. JSON
 * null, an empty string and text that fails to parse all read as null.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateAdapter : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val date = reader.nextString()

        if (date.isEmpty()) {
            return null
        }

        var result: LocalDate? = null

        try {
            // LocalDate.parse expects the ISO local date form, so text with a time part throws
            // here; the exception is only logged, and null is returned.
            result = LocalDate.parse(date)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }

        return result
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        try {
            // A null date writes JSON null.
            writer.value(date?.format(DateTimeFormatter.ISO_LOCAL_DATE))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
