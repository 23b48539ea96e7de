/*
 * Converts EasternDate values to and from day-only yyyy-MM-dd strings for Moshi, using the
 * device's default time zone. Each call builds a new SimpleDateFormat from the shared FORMAT with
 * Locale.US. JSON null, an empty string and unparseable text read as null, and a null value is
 * written as JSON null.
 */
package com.belbetec.base.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ServerEasternDateAdapter : JsonAdapter<EasternDate>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EasternDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()
        if (value.isEmpty()) {
            return null
        }

        var result: EasternDate? = null
        try {
            val dateFormat = SimpleDateFormat(FORMAT, Locale.US)
            // The default zone on both sides makes a read day come out as local midnight and
            // format back to that same day.
            dateFormat.timeZone = TimeZone.getDefault()

            // Any time of day in the source is lost; only the parsed day's midnight instant is
            // kept.
            result = EasternDate(dateFormat.parse(value))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EasternDate?) {
        try {
            val dateFormat = SimpleDateFormat(FORMAT, Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            writer.value(value?.let { dateFormat.format(it) })
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val FORMAT = "yyyy-MM-dd"
    }
}
