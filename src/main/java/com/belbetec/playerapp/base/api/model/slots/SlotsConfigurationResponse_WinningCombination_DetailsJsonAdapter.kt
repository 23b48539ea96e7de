/*
 * Converts the details of a winning combination: a required symbol string and an optional cell
 * count. fromJson records whether numberOfCells appeared at all and picks one of two constructor
 * calls. An absent key keeps the model's default, while an explicit value, null included, replaces
 * it.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsConfigurationResponse_WinningCombination_DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsConfigurationResponse.WinningCombination.Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "numberOfCells")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "symbol")

    /**
     * The boxed Int type lets a JSON null for numberOfCells come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "numberOfCells")

    override fun toString(): String =
            "GeneratedJsonAdapter(SlotsConfigurationResponse.WinningCombination.Details)"

    override fun fromJson(reader: JsonReader):
            SlotsConfigurationResponse.WinningCombination.Details {
        var symbol: String? = null
        var numberOfCells: Int? = null
        // Tells "key absent" apart from "key present with null"; numberOfCells alone cannot, since
        // both cases leave it null.
        var numberOfCellsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    symbol = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                1 -> {
                    numberOfCells = nullableIntAdapter.fromJson(reader)
                    numberOfCellsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"symbol":"A"} takes the else branch and uses the default numberOfCells, while
        // {"symbol":"A","numberOfCells":null} sets the flag and passes null explicitly.
        return if (numberOfCellsSet) {
            SlotsConfigurationResponse.WinningCombination.Details(
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                numberOfCells = numberOfCells
            )
        } else {
            SlotsConfigurationResponse.WinningCombination.Details(
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: SlotsConfigurationResponse.WinningCombination.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("numberOfCells")
        // A null count is written as null, subject to the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.numberOfCells)
        writer.endObject()
    }
}
