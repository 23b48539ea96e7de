/*
 * Serializes and parses BigSixBetsRequest, the body carrying a game configuration id, its version
 * and a list of table requests. One int delegate serves both numeric keys, and a list delegate
 * built from a parameterized List type handles the tables. Both delegates come from the Moshi
 * instance given to the constructor. fromJson tolerates any key order and unknown keys but
 * requires all three keys with non-null values, while toJson always writes id, version and tables
 * in that order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BigSixBetsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixBetsRequest>() {

    /**
     * selectName maps gameConfigurationId to 0, gameConfigurationVersion to 1 and tables to 2,
     * which are the indices the when branches expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameConfigurationId",
            "gameConfigurationVersion", "tables")

    /**
     * This delegate is shared by both int properties; the name passed here is only the first field
     * it was looked up for.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "gameConfigurationId")

    private val listOfBigSixTableRequestAdapter: JsonAdapter<List<BigSixTableRequest>> =
        moshi.adapter<List<BigSixTableRequest>>(Types.newParameterizedType(List::class.java,
            BigSixTableRequest::class.java), emptySet(), "tables")

    override fun toString(): String =
        buildString(39) {
            // Capacity 39 is 21 prefix characters, 17 for the class name and one parenthesis.
            append("GeneratedJsonAdapter(").append("BigSixBetsRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixBetsRequest {
        var gameConfigurationId: Int? = null
        var gameConfigurationVersion: Int? = null
        var tables: List<BigSixTableRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Int values go into nullable locals so that null can mean "not seen yet"
                    // until the checks after endObject.
                    gameConfigurationId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)
                }
                1 -> {
                    gameConfigurationVersion = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gameConfigurationVersion",
                            "gameConfigurationVersion", reader)
                }
                2 -> {
                    tables = listOfBigSixTableRequestAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tables", "tables", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"gameConfigurationId":3,"tables":[]} reads id 3 and an empty list, then throws
        // here for the absent gameConfigurationVersion.
        return BigSixBetsRequest(
                gameConfigurationId = gameConfigurationId ?: throw
                        Util.missingProperty("gameConfigurationId", "gameConfigurationId", reader),
                gameConfigurationVersion = gameConfigurationVersion ?: throw
                        Util.missingProperty("gameConfigurationVersion",
                        "gameConfigurationVersion", reader),
                tables = tables ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameConfigurationId")
        intAdapter.toJson(writer, value_.gameConfigurationId)
        writer.name("gameConfigurationVersion")
        intAdapter.toJson(writer, value_.gameConfigurationVersion)
        writer.name("tables")
        // An empty tables list is written as [], and each element is written by the adapter Moshi
        // resolved for BigSixTableRequest.
        listOfBigSixTableRequestAdapter.toJson(writer, value_.tables)
        writer.endObject()
    }
}
