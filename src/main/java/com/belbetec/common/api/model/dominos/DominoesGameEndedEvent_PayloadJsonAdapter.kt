/*
 * Converts DominoesGameEndedEvent.Payload to and from a JSON object with "gameId" and "tilesLeft".
 * The list goes through a Moshi adapter for List<TileValue>, which in turn uses whatever adapter
 * Moshi resolves for the TileValue elements. Both keys must be present and non-null when reading,
 * while unknown keys are skipped.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DominoesGameEndedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesGameEndedEvent.Payload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "tilesLeft")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * Types.newParameterizedType keeps the element type, so the list adapter builds TileValue
     * items rather than raw maps.
     */
    private val listOfTileValueAdapter: JsonAdapter<List<TileValue>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TileValue::class.java),
            emptySet(),
            "tilesLeft",
        )

    override fun fromJson(reader: JsonReader): DominoesGameEndedEvent.Payload {
        var gameId: String? = null
        var tilesLeft: List<TileValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                // An empty array [] is accepted as an empty list; only null or a missing key is
                // rejected.
                1 -> tilesLeft = listOfTileValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tilesLeft", "tilesLeft", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"gameId":"g1"} the loop finishes with tilesLeft still null, and missingProperty
        // throws naming "tilesLeft".
        return DominoesGameEndedEvent.Payload(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            tilesLeft = tilesLeft
                ?: throw Util.missingProperty("tilesLeft", "tilesLeft", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesGameEndedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("tilesLeft")
        // The list is written as a JSON array with its elements in list order.
        listOfTileValueAdapter.toJson(writer, value_.tilesLeft)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DominoesGameEndedEvent.Payload").append(')')
    }
}
