/*
 * Converts SlotsTopBetResponse.Bet, one payline entry of a spin, to and from a JSON object with
 * Moshi. It follows the same pattern as the response adapter: delegates are resolved once in the
 * constructor, a name loop fills locals by option index, and the writer uses a fixed order.
 * payLineId, amount and multiplier are required, while prize, winningCells and winningCombination
 * may be null or absent.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsTopBetResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsTopBetResponse.Bet>() {
    /**
     * The index of each name here must match its branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payLineId", "amount", "prize",
            "multiplier", "winningCells", "winningCombination")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "payLineId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * Moshi's primitive int adapter reads the value, so a number that is not a whole int, such as
     * 2.5, is rejected during reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "multiplier")

    /**
     * Because the type is a parameterized List of WinningCell, Moshi decodes each element with the
     * WinningCell adapter.
     */
    private val nullableListOfWinningCellAdapter:
            JsonAdapter<List<SlotsTopBetResponse.WinningCell>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SlotsTopBetResponse.WinningCell::class.java), emptySet(), "winningCells")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "winningCombination")

    /**
     * The capacity is the exact length: 21 characters for the prefix, 23 for
     * "SlotsTopBetResponse.Bet" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SlotsTopBetResponse.Bet").append(')')
    }

    override fun fromJson(reader: JsonReader): SlotsTopBetResponse.Bet {
        var payLineId: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        // Boxed and nullable so that a missing multiplier can be told apart from a real value,
        // including zero.
        var multiplier: Int? = null
        var winningCells: List<SlotsTopBetResponse.WinningCell>? = null
        var winningCombination: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // payLineId
                payLineId = stringAdapter.fromJson(reader)
                // A JSON null for a required name fails here, naming the field and the reader's
                // path.
                if (payLineId == null) {
                    throw Util.unexpectedNull("payLineId", "payLineId", reader)
                }
            }
            1 -> {
                // amount
                amount = bigDecimalAdapter.fromJson(reader)
                if (amount == null) {
                    throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
            2 -> {
                // prize
                prize = nullableBigDecimalAdapter.fromJson(reader)
            }
            3 -> {
                // multiplier
                multiplier = intAdapter.fromJson(reader)
                if (multiplier == null) {
                    throw Util.unexpectedNull("multiplier", "multiplier", reader)
                }
            }
            4 -> {
                // winningCells
                winningCells = nullableListOfWinningCellAdapter.fromJson(reader)
            }
            5 -> {
                // winningCombination
                winningCombination = nullableStringAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // The unknown name and its whole value are skipped, so nested objects and arrays
                // are passed over as one unit.
                reader.skipValue()
            }
            }
        }
        // The object must be closed before the Bet is built, so the reader's position is correct
        // for the caller's next read.
        reader.endObject()
        // Missing required fields are checked in argument order, so if both payLineId and
        // multiplier are absent, only payLineId is reported.
        return SlotsTopBetResponse.Bet(
            payLineId = payLineId ?: throw Util.missingProperty("payLineId", "payLineId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                    reader),
            winningCells = winningCells,
            winningCombination = winningCombination
        )
    }

    /**
     * Null input is rejected rather than written, so the adapter must be wrapped before it is used
     * for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: SlotsTopBetResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always lists the six names in this order, and null optional values are passed
        // to their nullable delegates.
        writer.beginObject()
        writer.name("payLineId")
        stringAdapter.toJson(writer, value_.payLineId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.name("winningCells")
        nullableListOfWinningCellAdapter.toJson(writer, value_.winningCells)
        writer.name("winningCombination")
        nullableStringAdapter.toJson(writer, value_.winningCombination)
        writer.endObject()
    }
}
