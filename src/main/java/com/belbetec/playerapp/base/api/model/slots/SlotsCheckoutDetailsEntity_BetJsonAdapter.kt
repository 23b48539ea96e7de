/*
 * Reads and writes a slots bet as a JSON object with the keys amount, prize and winningCells. Key
 * names are matched by index against a fixed options table. Each value goes through an adapter for
 * its type, taken from the Moshi instance at construction. Only amount is required; unknown keys
 * are skipped.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsCheckoutDetailsEntity_BetJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsCheckoutDetailsEntity.Bet>() {
    /**
     * The order here fixes the indexes selectName returns: 0 for amount, 1 for prize, 2 for
     * winningCells.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "prize", "winningCells")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
            emptySet(), "amount")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java,
            emptySet(), "prize")

    private val nullableListOfWinningCellAdapter: JsonAdapter<List<SlotsCheckoutDetailsEntity.WinningCell>?> = moshi.adapter<List<SlotsCheckoutDetailsEntity.WinningCell>?>(Types.newParameterizedType(List::class.java, SlotsCheckoutDetailsEntity.WinningCell::class.java), emptySet(), "winningCells")

    override fun toString(): String = "GeneratedJsonAdapter(SlotsCheckoutDetailsEntity.Bet)"

    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsEntity.Bet {
        reader.beginObject()
        // Locals start as null so an absent key can be detected after the loop. A repeated key
        // overwrites the earlier value.
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var winningCells: List<SlotsCheckoutDetailsEntity.WinningCell>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for amount fails here with an unexpected-null error. An
                // absent amount fails after the loop with a missing-property error instead.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                2 -> winningCells = nullableListOfWinningCellAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys yield -1, and both the name and its value are skipped so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // prize and winningCells stay null when their keys are absent or hold null.
        return SlotsCheckoutDetailsEntity.Bet(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize,
                winningCells = winningCells)
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsEntity.Bet?) {
        // Null is rejected here. To write null values, callers wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are written, including prize and winningCells when they are null.
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("winningCells")
        nullableListOfWinningCellAdapter.toJson(writer, value_.winningCells)
        writer.endObject()
    }
}
