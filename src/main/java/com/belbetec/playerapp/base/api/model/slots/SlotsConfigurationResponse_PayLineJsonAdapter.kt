/*
 * Converts one pay line between a JSON object with "cells" and "id" and
 * SlotsConfigurationResponse.PayLine, delegating each cell to the list adapter Moshi supplies for
 * PayLine.Cell. Both keys are required and non-null, and neither has a default, so fromJson calls
 * the constructor directly without a mask or reflection.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SlotsConfigurationResponse.PayLine].
 */
class SlotsConfigurationResponse_PayLineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlotsConfigurationResponse.PayLine>() {

    /**
     * JSON object key name aliases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cells",
        "id",
    )

    /**
     * An [JsonAdapter] for [List] containing [SlotsConfigurationResponse.PayLine.Cell].
     */
    private val listOfCellAdapter: JsonAdapter<List<SlotsConfigurationResponse.PayLine.Cell>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlotsConfigurationResponse.PayLine.Cell::class.java),
        emptySet(),
        "cells",
    )

    /**
     * An [JsonAdapter] for [String].
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SlotsConfigurationResponse.PayLine)"

    /**
     * Keys may come in any order, and a repeated key keeps its last value. An explicit JSON null
     * fails right away through unexpectedNull, while an absent key fails after the loop through
     * missingProperty; for example, {"id":"a"} fails for "cells".
     */
    override fun fromJson(reader: JsonReader): SlotsConfigurationResponse.PayLine {
        var cells: List<SlotsConfigurationResponse.PayLine.Cell>? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cells = listOfCellAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cells", "cells", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown key name; skip it.
                    reader.skipName()
                    // Unknown names are consumed with skipName, and their values, nested ones
                    // included, with skipValue, so extra keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlotsConfigurationResponse.PayLine(
            cells = cells ?: throw Util.missingProperty("cells", "cells", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * Writes both keys in a fixed order. A null value is refused, because nullable handling is
     * left to the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationResponse.PayLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cells")
        listOfCellAdapter.toJson(writer, value_.cells)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
