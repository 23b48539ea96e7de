/*
 * Converts the Details part of a top-bets response, a pair of integer lists, between JSON and
 * KenoTopBetsResponse.Details. fromJson collects both lists while scanning the object, skips
 * unknown keys and builds Details only after the object ends. toJson writes numbers, then
 * winningNumbers.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KenoTopBetsResponse_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KenoTopBetsResponse.Details>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "numbers",
        "winningNumbers",
    )

    /**
     * One List<Int> adapter serves both keys. The element type is the boxed Integer because Java
     * generic arguments cannot be primitives.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "numbers"
    )

    /**
     * 49 is 21 prefix characters, plus 27 for the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("KenoTopBetsResponse.Details").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoTopBetsResponse.Details {
        var numbers: List<Int>? = null
        var winningNumbers: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both lists are required: a JSON null throws unexpectedNull here, while an
                    // absent key throws missingProperty when Details is built. An empty list
                    // passes both checks.
                    numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numbers",
                        "numbers", reader
                    )
                }
                1 -> {
                    winningNumbers = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "winningNumbers",
                            "winningNumbers", reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each branch simply reassigns its local, so when a key is repeated the last occurrence
        // wins.
        return KenoTopBetsResponse.Details(
            numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
            winningNumbers = winningNumbers
                ?: throw Util.missingProperty("winningNumbers", "winningNumbers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoTopBetsResponse.Details?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("numbers")
        listOfIntAdapter.toJson(writer, value_.numbers)
        writer.name("winningNumbers")
        listOfIntAdapter.toJson(writer, value_.winningNumbers)
        writer.endObject()
    }
}
