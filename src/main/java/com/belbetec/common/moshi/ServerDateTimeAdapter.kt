/*
 * Converts between JSON strings and java.util.Date for server timestamps. Reading first tries a
 * parse that expects an offset. If that fails, it falls back to a date-time without an offset,
 * taken as UTC. A JSON null, an empty string and unparseable text all give null.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * The server's date-times: ISO-8601 with an offset ("2024-03-01T12:00:00Z",
 * "2024-03-01T13:00:00.250+01:00") or without one, which is read as UTC. Written as UTC with "Z".
 */
class ServerDateTimeAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val date = reader.nextString()

        // An empty string counts as no date rather than a parse error.
        if (date.isEmpty()) {
            return null
        }

        return try {
            Date.from(OffsetDateTime.parse(date).toInstant())
        } catch (e: DateTimeParseException) {
            // Text without an offset, such as 2024-03-01T12:00:00, fails the first parse and is
            // read here as 12:00 UTC. Text that fails both parses is printed and becomes null.
            try {
                Date.from(LocalDateTime.parse(date).toInstant(ZoneOffset.UTC))
            } catch (e: DateTimeParseException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        // A null Date writes JSON null, and any other Date is written as Instant's ISO text.
        writer.value(value?.toInstant()?.toString())
    }
}
