/*
 * Wraps a JSON string in TileValue and writes back its value. Reading has no null check, so a JSON
 * null token makes nextString throw.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.dominos.TileValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TileValueAdapter : JsonAdapter<TileValue>() {
    override fun fromJson(reader: JsonReader): TileValue {
        return TileValue(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: TileValue?) {
        writer.value(value?.value)
    }
}
