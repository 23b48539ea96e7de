/*
 * Converts between a NotificationDate and a minute-precision timestamp string read and written in
 * UTC, building a new SimpleDateFormat on each call. JSON null, an empty string and unparsable
 * text read as null, and null writes JSON null.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NotificationDateAdapter: JsonAdapter<NotificationDate>() {

    companion object {
        /**
         * The text carries no seconds and no zone, so seconds are dropped on write and the zone
         * comes from the formatter.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm"
    }

    override fun fromJson(reader: JsonReader): NotificationDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val date = reader.nextString()

        if (date.isEmpty()) {
            return null
        }

        var result: NotificationDate? = null

        try {
            result = with(SimpleDateFormat(FORMAT, Locale.US)) {
                // The zone must be set before parse; otherwise the default zone applies, and a
                // 12:00 value read under a UTC+2 default would land two hours earlier.
                timeZone = TimeZone.getTimeZone("UTC")

                NotificationDate(parse(date))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: NotificationDate?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        try {
            with(SimpleDateFormat(FORMAT, Locale.US)) {
                // The same UTC zone as fromJson, so a value read and then written keeps its hour
                // and minute.
                timeZone = TimeZone.getTimeZone("UTC")

                writer.value(format(value))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
