/*
 * Reads TirajMixGame from a JSON string with fromValue, and passes JSON null through. Writes the
 * constant's name.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TirajMixGameResponseAdapter: JsonAdapter<TirajMixGame>() {
    override fun fromJson(reader: JsonReader): TirajMixGame? {

        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<TirajMixGame>()
        } else {
            val str = reader.nextString()
            TirajMixGame.fromValue(str)
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: TirajMixGame?) {
        // A null value is written as JSON null, not as "UNKNOWN".
        writer.value(value?.name)
    }
}
