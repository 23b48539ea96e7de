/*
 * Reads a JSON integer into an EventPart through EventPart.fromValue and writes its value integer
 * back.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.EventPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EventPartAdapter : JsonAdapter<EventPart>() {

    override fun fromJson(reader: JsonReader): EventPart? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val point = reader.nextInt()

        return EventPart.fromValue(point)
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: EventPart?) {
        // A null value is written as -1, not as JSON null.
        writer.value(value?.value ?: -1)
    }
}
