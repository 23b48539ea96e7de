/*
 * Converts NotificationDate to and from UTC timestamps of minute precision for Moshi. Each call
 * builds a new SimpleDateFormat fixed to Locale.US and UTC from the shared FORMAT, so reading and
 * writing agree on zone and layout. JSON null, an empty string and unparseable text read as null.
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

class NotificationDateAdapter : JsonAdapter<NotificationDate>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NotificationDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()
        if (value.isEmpty()) {
            return null
        }

        var result: NotificationDate? = null
        try {
            // A formatter is made per call because SimpleDateFormat holds mutable state and is not
            // thread-safe to share.
            val dateFormat = SimpleDateFormat(FORMAT, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // parse(String) stops at the end of the pattern, so any seconds or trailing text after
            // the minutes are ignored.
            result = NotificationDate(dateFormat.parse(value))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NotificationDate?) {
        try {
            val dateFormat = SimpleDateFormat(FORMAT, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // The pattern stops at minutes, so seconds and milliseconds are dropped: an instant at
            // 10:15:42 UTC is written as 10:15 and reads back floored to that minute.
            writer.value(value?.let { dateFormat.format(it) })
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * No zone marker appears in the text; UTC is implied by the formatter's time zone on both
         * sides.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm"
    }
}
