/*
 * Converts RouletteBetsRequest to and from JSON with Moshi. Reading walks the object's keys,
 * matches each one against the options table and passes the value to the Int adapter or the list
 * adapter, skipping unknown keys. After the object closes, all three fields must have been seen or
 * a missing-property error is thrown, and an explicit JSON null for any field throws as well.
 * Writing emits the three fields in a fixed order and rejects a null request.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteBetsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetsRequest>() {

    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("gameConfigurationId", "gameConfigurationVersion", "tables")

    /**
     * The single Int adapter serves both gameConfigurationId and gameConfigurationVersion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "gameConfigurationId"
    )
    private val listOfRouletteTableRequestAdapter: JsonAdapter<List<RouletteTableRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RouletteTableRequest::class.java
            ), emptySet(), "tables"
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "RouletteBetsRequest" + ")"

    override fun fromJson(reader: JsonReader): RouletteBetsRequest {
        // Each local stays null until its key is read, which lets the constructor call detect
        // missing keys; a repeated key overwrites the earlier value.
        var gameConfigurationId: Int? = null
        var gameConfigurationVersion: Int? = null
        var tables: List<RouletteTableRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> gameConfigurationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameConfigurationId", "gameConfigurationId", reader
                )

                1 -> gameConfigurationVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameConfigurationVersion", "gameConfigurationVersion",
                    reader
                )

                2 -> tables = listOfRouletteTableRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tables", "tables", reader
                )
            }
        }
        reader.endObject()
        // For example, {"gameConfigurationId":1,"tables":[]} reaches here with the version still
        // null and throws missingProperty for gameConfigurationVersion.
        return RouletteBetsRequest(
            gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty(
                "gameConfigurationId", "gameConfigurationId", reader
            ),
            gameConfigurationVersion = gameConfigurationVersion ?: throw Util.missingProperty(
                "gameConfigurationVersion", "gameConfigurationVersion", reader
            ),
            tables = tables ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to " +
                    "write nullable values."
            )
        }
        writer.beginObject()
        writer.name("gameConfigurationId")
        intAdapter.toJson(writer, value_.gameConfigurationId)
        writer.name("gameConfigurationVersion")
        intAdapter.toJson(writer, value_.gameConfigurationVersion)
        writer.name("tables")
        listOfRouletteTableRequestAdapter.toJson(writer, value_.tables)
        writer.endObject()
    }
}
