/*
 * Reads a SoccerBetResult from a JSON string through SoccerBetResult.fromValue and writes its name
 * back.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.SoccerBetResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SoccerBetResultAdapter : JsonAdapter<SoccerBetResult>() {

    override fun fromJson(reader: JsonReader): SoccerBetResult? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val result = reader.nextString()

        // An empty string is not mapped to null here; it goes to fromValue like any other text.
        return SoccerBetResult.fromValue(result)
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: SoccerBetResult?) {
        // A null value writes the string UNKNOWN, not JSON null.
        writer.value(value?.name ?: "UNKNOWN")
    }
}
