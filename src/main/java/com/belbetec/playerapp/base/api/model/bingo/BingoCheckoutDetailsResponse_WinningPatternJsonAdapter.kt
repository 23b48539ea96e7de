/*
 * Converts one winning pattern of a bingo checkout between JSON and the WinningPattern object,
 * using the keys type, multiplier and cells. All three are required. A JSON null throws while that
 * key is read, and a key never seen throws after the object closes. The combination type and the
 * cell list go through adapters taken from the Moshi instance, so each cell follows the Cell
 * adapter's row and col rules.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.Cell
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.WinningPattern
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class BingoCheckoutDetailsResponse_WinningPatternJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WinningPattern>() {
    /**
     * The index order here fixes the when branches: 0 is type, 1 is multiplier and 2 is cells.
     */
    private val options: Options = Options.of("type", "multiplier", "cells")

    private val bingoWinningCombinationTypeAdapter: JsonAdapter<BingoWinningCombinationType> =
            moshi.adapter(BingoWinningCombinationType::class.java, emptySet(), "type")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "multiplier")

    private val listOfCellAdapter: JsonAdapter<List<Cell>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Cell::class.java), emptySet(),
            "cells")

    /**
     * 65 characters: 21 for the prefix, 43 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("BingoCheckoutDetailsResponse.WinningPattern")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): WinningPattern {
        var type: BingoWinningCombinationType? = null
        var multiplier: BigDecimal? = null
        var cells: List<Cell>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // How an unrecognised type string is handled depends on the adapter Moshi
                    // supplies for BingoWinningCombinationType, not on this code.
                    type = bingoWinningCombinationTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    multiplier = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("multiplier", "multiplier", reader)
                }
                2 -> {
                    cells = listOfCellAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells",
                            "cells", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped together with their values, including whole
                    // nested objects, so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run only after endObject. An object with type and cells but no
        // multiplier is read to its end before it fails on multiplier.
        return WinningPattern(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                    reader),
            cells = cells ?: throw Util.missingProperty("cells", "cells", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WinningPattern?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        bingoWinningCombinationTypeAdapter.toJson(writer, value_.type)
        writer.name("multiplier")
        bigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("cells")
        listOfCellAdapter.toJson(writer, value_.cells)
        writer.endObject()
    }
}
