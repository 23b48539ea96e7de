/*
 * Reads a SlotsGameType from a JSON string through SlotsGameType.fromString and writes its name
 * back.
 */
package com.belbetec.common.moshi

import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SlotsGameTypeAdapter : JsonAdapter<SlotsGameType>() {

    override fun fromJson(reader: JsonReader): SlotsGameType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val stringValue = reader.nextString()

        // An empty string is treated like JSON null and is never passed to fromString.
        return if (stringValue.isEmpty()) {
            null
        } else {
            SlotsGameType.fromString(stringValue)
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: SlotsGameType?) {
        // A null value writes JSON null.
        writer.value(value?.name)
    }
}
