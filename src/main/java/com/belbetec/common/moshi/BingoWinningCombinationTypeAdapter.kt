/*
 * Reads a bingo winning combination type from a JSON string through
 * BingoWinningCombinationType.fromString and writes it back as its name.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BingoWinningCombinationTypeAdapter : JsonAdapter<BingoWinningCombinationType>() {

    override fun fromJson(reader: JsonReader): BingoWinningCombinationType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val stringValue = reader.nextString()

        // An empty string is treated like JSON null and is never passed to fromString.
        return if (stringValue.isEmpty()) {
            null
        } else {
            BingoWinningCombinationType.fromString(stringValue)
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: BingoWinningCombinationType?) {
        // A null value writes JSON null, because value receives a null name.
        writer.value(value?.name)
    }
}
