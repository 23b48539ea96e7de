/*
 * Maps JSON strings to LocalDate and back in ISO yyyy-MM-dd form for Moshi. JSON null, an empty
 * string and an unparseable string all read as null, and the parse error is only printed. A null
 * date is written as JSON null.
 */
package com.belbetec.base.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateAdapter : JsonAdapter<LocalDate>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()
        if (value.isEmpty()) {
            return null
        }

        var result: LocalDate? = null
        try {
            // LocalDate.parse uses the same ISO local-date format that toJson writes, so a written
            // value reads back equal.
            result = LocalDate.parse(value)
        } catch (ex: DateTimeParseException) {
            ex.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        try {
            writer.value(date?.format(DateTimeFormatter.ISO_LOCAL_DATE))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }

}
