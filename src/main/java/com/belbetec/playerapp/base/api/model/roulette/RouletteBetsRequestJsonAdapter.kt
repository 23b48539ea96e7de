/*
 * Converts RouletteBetsRequest to and from a JSON object with gameConfigurationId,
 * gameConfigurationVersion and tables. One Int adapter handles both numeric fields. The tables
 * field goes through a List<RouletteTableRequest> adapter that passes each element to the table
 * request adapter Moshi supplies. fromJson accepts keys in any order and skips unknown ones. It
 * fails with an exception naming the field when a required field is null or absent. toJson writes
 * the three fields in that fixed order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class RouletteBetsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetsRequest>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches, and
     * returns -1 for an unmatched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameConfigurationId",
        "gameConfigurationVersion", "tables")

    /**
     * Int::class.java is the primitive int class, so one adapter serves both id and version. The
     * field name passed in only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
    "gameConfigurationId")

    private val listOfRouletteTableRequestAdapter: JsonAdapter<List<RouletteTableRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RouletteTableRequest::class.java),
        emptySet(), "tables")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RouletteBetsRequest").append(')') }

    override fun fromJson(reader: JsonReader): RouletteBetsRequest {
        // Boxed Int? locals let null mean "not seen yet", which is how missing keys are detected
        // after the loop.
        var gameConfigurationId: Int? = null
        var gameConfigurationVersion: Int? = null
        var tables: List<RouletteTableRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is not a whole number within Int range fails inside the int adapter
                // before it reaches the null check.
                0 -> gameConfigurationId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                "gameConfigurationId", "gameConfigurationId", reader)
                1 -> gameConfigurationVersion = intAdapter.fromJson(reader) ?:
                throw unexpectedNull("gameConfigurationVersion", "gameConfigurationVersion", reader)
                2 -> tables = listOfRouletteTableRequestAdapter.fromJson(reader) ?:
                throw unexpectedNull("tables", "tables", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so if gameConfigurationId and tables are both
        // absent, the error names gameConfigurationId.
        return RouletteBetsRequest(
            gameConfigurationId = gameConfigurationId ?: throw missingProperty("gameConfigurationId",
            "gameConfigurationId", reader),
            gameConfigurationVersion = gameConfigurationVersion ?:
            throw missingProperty("gameConfigurationVersion",
            "gameConfigurationVersion", reader),
            tables = tables ?: throw missingProperty("tables", "tables", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written in a fixed order, and an empty tables list is written as []
        // rather than left out.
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
