/*
 * Converts between an EasternDate and a yyyy-MM-dd string in the default time zone, building its
 * own SimpleDateFormat on each call. JSON null, an empty string and unparsable text read as null.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ServerEasternDateAdapter : JsonAdapter<EasternDate>() {

    companion object {
        private const val FORMAT = "yyyy-MM-dd"
    }

    override fun fromJson(reader: JsonReader): EasternDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val date = reader.nextString()

        if (date.isEmpty()) {
            return null
        }

        var result: EasternDate? = null

        try {
            result = with(SimpleDateFormat(FORMAT, Locale.US)) {
                // The default zone makes the parsed instant local midnight, and toJson formats it
                // back in the same zone.
                timeZone = TimeZone.getDefault()

                // The formatter is lenient by default, so an out-of-range month such as 13 rolls
                // into the following year instead of failing.
                EasternDate(parse(date))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: EasternDate?) {
        try {
            with(SimpleDateFormat(FORMAT, Locale.US)) {
                timeZone = TimeZone.getDefault()

                // A null value reaches writer.value as null and is written as JSON null.
                writer.value(value?.let { format(it) })
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
